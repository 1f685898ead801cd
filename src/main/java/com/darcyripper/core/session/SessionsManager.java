package com.darcyripper.core.session;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live session of each job package, by package id. Every start of a package begins a new
 * session, which replaces the previous one.
 */
public class SessionsManager implements EventObserver {

	private static final SessionsManager instance = new SessionsManager();

	/**
	 * A ConcurrentHashMap rejects null keys and values.
	 */
	private final Map<String, JobPackageSession> sessions = new ConcurrentHashMap<String, JobPackageSession>();

	private SessionsManager() {
	}

	public static SessionsManager getInstance() {
		return instance;
	}

	public JobPackageSession startNewSession(SerializableJobPackage jobPackage) {
		// A random id per run, so each run's stored files get distinct names.
		String jpSessionId = UUID.randomUUID().toString();
		JobPackageSession session = new JobPackageSession(jobPackage, jpSessionId,
				new JobPackageStatistics(jobPackage.getId(), jpSessionId));
		// Replaces the package's previous session; anyone still holding the old one keeps that
		// object.
		sessions.put(jobPackage.getId(), session);
		return session;
	}

	/**
	 * The live session of the package with this id, or null when it has not run.
	 */
	public JobPackageSession getSession(String jobPackageId) {
		// Guard needed: ConcurrentHashMap.get throws on a null key.
		if (jobPackageId == null) {
			return null;
		}
		return sessions.get(jobPackageId);
	}

	/**
	 * Nothing to do: SessionController.start binds each new session to its dispatcher.
	 */
	@Override
	public void processEvent(Event event) {
	}
}
