package com.dradavex.darcy.core.job.statistics;

import com.darcyripper.core.session.JobPackageSession;
import com.darcyripper.core.session.SessionsManager;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.event.job.JobEvent;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live statistics of each job package, by package id. A run's statistics are those of its
 * session; they are reset when the run starts, count each job the run drops from its job list,
 * and count the jobs left in it when the run ends.
 */
public class StatisticsMonitor implements EventObserver {

	private static final StatisticsMonitor instance = new StatisticsMonitor();

	/**
	 * Keyed by package id, so only the latest run of each package is tracked.
	 */
	private final Map<String, JobPackageStatistics> statistics = new ConcurrentHashMap<String, JobPackageStatistics>();

	private StatisticsMonitor() {
	}

	public static StatisticsMonitor getInstance() {
		return instance;
	}

	/**
	 * The statistics of the package's last or current run, or null before its first run.
	 */
	public JobPackageStatistics getJobPackageStatistics(String jobPackageId) {
		if (jobPackageId == null) {
			return null;
		}
		return statistics.get(jobPackageId);
	}

	@Override
	public void processEvent(Event event) {
		if (!(event instanceof DispatcherEvent)) {
			return;
		}
		Dispatcher dispatcher = ((DispatcherEvent) event).getDispatcher();
		String id = dispatcher.getId();
		// A dispatcher without an id cannot be matched to a package, so its events are ignored.
		if (id == null) {
			return;
		}
		if (event.getType() == CoreEvents.EVENT_DISPATCHER_START.getType()) {
			JobPackageSession session = SessionsManager.getInstance().getSession(id);
			// Reuses the session's statistics object, so the session and the monitor see the same
			// figures. With no session, a new one without a session id is used.
			JobPackageStatistics stats = session != null ? session.getStatistics()
					: new JobPackageStatistics(id, null);
			stats.start();
			statistics.put(id, stats);
		} else if (event.getType() == CoreEvents.EVENT_DISPATCHER_FINISH.getType()) {
			JobPackageStatistics stats = statistics.get(id);
			// No entry when the start event was never seen; then neither finish nor drops are
			// counted.
			if (stats != null) {
				finish(stats, dispatcher);
			}
		} else if (event instanceof JobEvent && event.getType() == CoreEvents.EVENT_JOB_DROPPED.getType()) {
			JobPackageStatistics stats = statistics.get(id);
			if (stats != null) {
				stats.count(((JobEvent) event).getJob());
			}
		}
	}

	/**
	 * Counts the jobs left in the ended run's job list and closes its statistics.
	 */
	public static void finish(JobPackageStatistics stats, Dispatcher dispatcher) {
		// A dispatcher without a job manager leaves nothing to count, but the end time is still
		// set.
		stats.finish(dispatcher.getJobManager() != null ? dispatcher.getJobManager().getJobList().getContent()
				: Collections.EMPTY_LIST);
	}
}
