/*
 * Stores sessions as two files named by the session id, a serialized job package and a properties
 * file of statistics, and reads them back. getSession and getSessions rebuild whole sessions.
 * getLastStatistics prefers the live session from SessionsManager and otherwise reads only the
 * properties files through readStatistics. Only saveSession creates the folder.
 */
package com.dradavex.darcy.core.persistence.db;

import com.darcyripper.core.session.JobPackageSession;
import com.darcyripper.core.session.SessionsManager;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import de.phleisch.app.itsucks.configuration.ApplicationConfiguration;
import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stores the saved sessions: for each, its job package (&lt;session id&gt;.djp) and its statistics
 * (&lt;session id&gt;.properties), in the "sessions" folder of the user directory.
 */
@Singleton
public class DbService {

	private static final Log log = LogFactory.getLog(DbService.class);

	private final File directory;
	private final JobSerialization serialization;

	@Inject
	public DbService(ApplicationConfiguration configuration, JobSerialization serialization) {
		// Fixed at construction and not created here, so listFiles may return null until
		// saveSession makes the folder.
		this.directory = new File(configuration.getUserDirectory(), "sessions");
		this.serialization = serialization;
	}

	public void saveSession(JobPackageSession session) throws IOException {
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("Cannot create " + directory);
		}
		String id = session.getJpSessionId();
		// The package is written before the properties file. If serialize throws for a session not
		// saved before, no properties file exists, so the methods that list sessions by that file
		// do not see it.
		serialization.serialize(session.getJobPackage(), new File(directory, id + ".djp"));

		JobPackageStatistics stats = session.getStatistics();
		Properties props = new Properties();
		props.setProperty("jobPackageId", stats.getId());
		props.setProperty("jpSessionId", id);
		props.setProperty("startTime", String.valueOf(stats.getStartTime()));
		props.setProperty("endTime", String.valueOf(stats.getEndTime()));
		props.setProperty("jobCount", String.valueOf(stats.getJobCount()));
		props.setProperty("finishedCount", String.valueOf(stats.getFinishedCount()));
		props.setProperty("failedCount", String.valueOf(stats.getFailedCount()));
		props.setProperty("ignoredCount", String.valueOf(stats.getIgnoredCount()));
		props.setProperty("alreadyProcessedCount", String.valueOf(stats.getAlreadyProcessedCount()));
		props.setProperty("bytesDownloaded", String.valueOf(stats.getBytesDownloaded()));
		OutputStream out = new FileOutputStream(new File(directory, id + ".properties"));
		try {
			props.store(out, "session");
		} finally {
			out.close();
		}
	}

	/**
	 * The stored session with this session id, marked saved.
	 */
	public JobPackageSession getSession(String jpSessionId) throws IOException {
		// Statistics are read before the package, so a missing or unreadable properties file fails
		// before deserialization.
		JobPackageStatistics stats = readStatistics(new File(directory, jpSessionId + ".properties"));
		SerializableJobPackage jobPackage = serialization.deserialize(new File(directory, jpSessionId + ".djp"));
		JobPackageSession session = new JobPackageSession(jobPackage, jpSessionId, stats);
		// Marked saved since it comes from the store; no dispatcher is set, so getDispatcher stays
		// null.
		session.setSaved(true);
		return session;
	}

	/**
	 * The statistics of the package's last finished run: the live session's, else the newest
	 * stored one; null when there are none.
	 */
	public JobPackageStatistics getLastStatistics(String jobPackageId) {
		JobPackageSession live = SessionsManager.getInstance().getSession(jobPackageId);
		if (live != null) {
			JobPackageStatistics stats = live.getStatistics();
			Dispatcher dispatcher = live.getDispatcher();
			// Asked at the finish event, maybe before the monitor has closed the run.
			if (stats.getEndTime() == 0L && stats.getStartTime() > 0L && dispatcher != null
					&& !dispatcher.isRunning()) {
				// The run has started, has no end time and its dispatcher has stopped, so counting
				// the jobs left now closes it. A later finish from the monitor changes nothing.
				StatisticsMonitor.finish(stats, dispatcher);
			}
			// A live run still in progress is skipped, and the stored sessions are used instead.
			if (stats.getEndTime() > 0L) {
				return stats;
			}
		}
		JobPackageStatistics last = null;
		File[] files = directory.listFiles();
		if (files == null) {
			// listFiles returns null when the folder does not exist yet, so having no stored
			// statistics gives null.
			return null;
		}
		for (File file : files) {
			if (!file.getName().endsWith(".properties")) {
				continue;
			}
			try {
				JobPackageStatistics stats = readStatistics(file);
				// Keeps the stored run with the greatest end time: runs ending at 100 and 250
				// yield the one at 250. On equal times the first listed wins.
				if (stats.getId().equals(jobPackageId)
						&& (last == null || stats.getEndTime() > last.getEndTime())) {
					last = stats;
				}
			} catch (Exception e) {
				// A file that fails to load or parse is logged and skipped, so one damaged file
				// does not hide the others.
				log.warn("Cannot read stored session " + file, e);
			}
		}
		return last;
	}

	/**
	 * The stored sessions, newest first; one that cannot be read is left out.
	 */
	public List<JobPackageSession> getSessions() {
		List<JobPackageSession> sessions = new ArrayList<JobPackageSession>();
		File[] files = directory.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (name.endsWith(".properties")) {
				try {
					// Strips the suffix to get the session id: "abc.properties" gives "abc", which
					// getSession uses to find both files.
					sessions.add(getSession(name.substring(0, name.length() - ".properties".length())));
				} catch (Exception e) {
					log.warn("Cannot read stored session " + files[i], e);
				}
			}
		}
		Collections.sort(sessions, new Comparator<JobPackageSession>() {
			@Override
			public int compare(JobPackageSession a, JobPackageSession b) {
				// The arguments are swapped so that larger start times come first, giving newest
				// first.
				return Long.compare(b.getStatistics().getStartTime(), a.getStatistics().getStartTime());
			}
		});
		return sessions;
	}

	/**
	 * Removes the stored session with this session id.
	 */
	public void deleteSession(String jpSessionId) throws IOException {
		// A missing file is not an error; only a file that exists and cannot be removed throws.
		// The package file is tried first, so a failure there leaves the properties file in place.
		for (String suffix : new String[] { ".djp", ".properties" }) {
			File file = new File(directory, jpSessionId + suffix);
			if (file.exists() && !file.delete()) {
				throw new IOException("Cannot delete " + file);
			}
		}
	}

	private JobPackageStatistics readStatistics(File file) throws IOException {
		Properties props = new Properties();
		InputStream in = new FileInputStream(file);
		try {
			props.load(in);
		} finally {
			in.close();
		}
		JobPackageStatistics stats = new JobPackageStatistics(props.getProperty("jobPackageId"),
				props.getProperty("jpSessionId"));
		// Absent keys read as 0, so a partial file restores with zero figures; a present but
		// non-numeric value throws NumberFormatException.
		stats.restore(Long.parseLong(props.getProperty("startTime", "0")),
				Long.parseLong(props.getProperty("endTime", "0")),
				Integer.parseInt(props.getProperty("jobCount", "0")),
				Integer.parseInt(props.getProperty("finishedCount", "0")),
				Integer.parseInt(props.getProperty("failedCount", "0")),
				Integer.parseInt(props.getProperty("ignoredCount", "0")),
				Integer.parseInt(props.getProperty("alreadyProcessedCount", "0")),
				Long.parseLong(props.getProperty("bytesDownloaded", "0")));
		return stats;
	}
}
