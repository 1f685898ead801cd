package com.darcyripper.core.session;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/**
 * One run of a job package: the package, the dispatcher that ran it, its statistics, and whether
 * it has been saved.
 */
public class JobPackageSession {

	private final SerializableJobPackage jobPackage;
	/**
	 * Also names the stored files, <id>.djp and <id>.properties, in DbService.
	 */
	private final String jpSessionId;
	private final JobPackageStatistics statistics;
	/**
	 * Not final: set after construction, so it can be null while the statistics are not.
	 */
	private Dispatcher dispatcher;
	/**
	 * False for a new run; DbService.getSession sets it true for a stored one.
	 */
	private boolean saved = false;

	public JobPackageSession(SerializableJobPackage jobPackage, String jpSessionId, JobPackageStatistics statistics) {
		this.jobPackage = jobPackage;
		this.jpSessionId = jpSessionId;
		this.statistics = statistics;
	}

	public SerializableJobPackage getJobPackage() {
		return jobPackage;
	}

	public String getJpSessionId() {
		return jpSessionId;
	}

	public JobPackageStatistics getStatistics() {
		return statistics;
	}

	/**
	 * Null for a session loaded from the store.
	 */
	public Dispatcher getDispatcher() {
		return dispatcher;
	}

	public void setDispatcher(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}
}
