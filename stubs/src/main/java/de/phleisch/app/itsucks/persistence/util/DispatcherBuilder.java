// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.persistence.util;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverConfiguration;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManagerConfiguration;
import de.phleisch.app.itsucks.persistence.SerializableDispatcherConfiguration;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/** Sets a dispatcher up from a job package, without starting it. */
public final class DispatcherBuilder {

	private DispatcherBuilder() {
	}

	/**
	 * Id and name of the package, its worker threads, retriever and job manager configuration
	 * and filters (replacing those of an earlier build, so a dispatcher can be set up again from
	 * the edited package before a rerun); its own job objects are added, reset to OPEN.
	 */
	public static void buildDispatcherFromJobPackage(DispatcherThread dispatcher, SerializableJobPackage jobPackage) {
		dispatcher.setId(jobPackage.getId());
		dispatcher.setName(jobPackage.getName());
		SerializableDispatcherConfiguration dc = jobPackage.getDispatcherConfiguration();
		if (dc != null && dc.getWorkerThreads() != null) {
			dispatcher.setWorkerThreads(dc.getWorkerThreads());
		}
		dispatcher.setRetrieverConfiguration((HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration"));
		dispatcher.setJobManagerConfiguration((JobManagerConfiguration) jobPackage.getContextParameter("JobManagerConfiguration"));
		dispatcher.getJobManager().clearFilters();
		for (JobFilter filter : jobPackage.getFilters()) {
			dispatcher.addFilter(filter);
		}
		jobPackage.resetToState(Job.STATE_OPEN);
		for (Job job : jobPackage.getJobs()) {
			dispatcher.addJob(job);
		}
	}
}
