package com.dradavex.darcy.core.job.statistics;

import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Iterator;
import java.util.List;

/**
 * The figures of one run of a job package: when it started and ended, and how its jobs ended.
 */
public class JobPackageStatistics {

	private final String id;
	private final String jpSessionId;
	/**
	 * 0 means not started. endTime 0 means not yet finished, which finish() relies on.
	 */
	private long startTime;
	private long endTime;
	private int jobCount;
	private int finishedCount;
	private int failedCount;
	private int ignoredCount;
	private int alreadyProcessedCount;
	private long bytesDownloaded;

	/**
	 * @param id the job package id
	 * @param jpSessionId the id of the session of the run
	 */
	public JobPackageStatistics(String id, String jpSessionId) {
		this.id = id;
		this.jpSessionId = jpSessionId;
	}

	public String getId() {
		return id;
	}

	public String getJpSessionId() {
		return jpSessionId;
	}

	/**
	 * A run starts: the figures start again from zero.
	 */
	public synchronized void start() {
		// Setting the end time to 0 also reopens the run, so finish() counts again.
		restore(System.currentTimeMillis(), 0L, 0, 0, 0, 0, 0, 0L);
	}

	/**
	 * Counts one job of the run by how it ended: a job that the run drops from its job list when
	 * it is dropped, the others at finish().
	 */
	public synchronized void count(Job job) {
		// Every job counts here, even one whose state matches no counter below, so jobCount can
		// exceed the sum of the four.
		jobCount++;
		switch (job.getState()) {
		case 71:
			finishedCount++;
			break;
		case 99:
			failedCount++;
			break;
		case 60:
			ignoredCount++;
			break;
		case 61:
			alreadyProcessedCount++;
			break;
		default:
			break;
		}
		// Only positive byte counts add; a job reporting 0 or less leaves the total as it is.
		if (job instanceof UrlDownloadJob && ((UrlDownloadJob) job).getBytesDownloaded() > 0L) {
			bytesDownloaded += ((UrlDownloadJob) job).getBytesDownloaded();
		}
	}

	/**
	 * The run has ended: counts the jobs left in its job list. A second call changes nothing.
	 */
	public synchronized void finish(List jobs) {
		// The guard makes finish idempotent: both the monitor and DbService.getLastStatistics may
		// call it for the same run.
		if (this.endTime == 0L) {
			for (Iterator it = jobs.iterator(); it.hasNext();) {
				count((Job) it.next());
			}
			this.endTime = System.currentTimeMillis();
		}
	}

	public synchronized long getStartTime() {
		return startTime;
	}

	public synchronized long getEndTime() {
		return endTime;
	}

	/**
	 * Milliseconds from the start to the end, or to now while running; 0 before the start.
	 */
	public synchronized long getDuration() {
		if (startTime == 0L) {
			return 0L;
		}
		// While running, endTime is 0, so the current clock is used: a start 5000 ms ago gives
		// 5000.
		return (endTime > 0L ? endTime : System.currentTimeMillis()) - startTime;
	}

	public synchronized int getJobCount() {
		return jobCount;
	}

	public synchronized int getFinishedCount() {
		return finishedCount;
	}

	public synchronized int getFailedCount() {
		return failedCount;
	}

	public synchronized int getIgnoredCount() {
		return ignoredCount;
	}

	public synchronized int getAlreadyProcessedCount() {
		return alreadyProcessedCount;
	}

	public synchronized long getBytesDownloaded() {
		return bytesDownloaded;
	}

	/**
	 * Average bytes per second of the run; 0 before it has lasted a second.
	 */
	public synchronized long getAverageSpeed() {
		// Whole seconds: 2,500,000 bytes over 2,999 ms is 2,500,000 / 2 = 1,250,000 bytes/s.
		long seconds = getDuration() / 1000L;
		return seconds > 0L ? bytesDownloaded / seconds : 0L;
	}

	/**
	 * Restores stored figures (see DbService).
	 */
	public synchronized void restore(long startTime, long endTime, int jobCount, int finishedCount,
			int failedCount, int ignoredCount, int alreadyProcessedCount, long bytesDownloaded) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.jobCount = jobCount;
		this.finishedCount = finishedCount;
		this.failedCount = failedCount;
		this.ignoredCount = ignoredCount;
		this.alreadyProcessedCount = alreadyProcessedCount;
		this.bytesDownloaded = bytesDownloaded;
	}
}
