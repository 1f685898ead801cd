/*
 * Turns one run's JobPackageStatistics into the label and display text of each dialog row. A row
 * is picked by position through fromIndex and gives its label, and getValue switches on the row to
 * format times, counts, sizes or speed as strings.
 */
package com.calsario.view;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.qualania.util.Utilities;

import java.text.DateFormat;
import java.util.Date;

/**
 * The rows of the statistics dialog, in display order; a tab's summary shows some of them
 * (StatisticField).
 */
public enum StatisticsRow {
	STARTED("Started"),
	ENDED("Ended"),
	DURATION("Duration"),
	JOBS("Links found"),
	FINISHED("Finished"),
	FAILED("Errors"),
	IGNORED("Ignored"),
	ALREADY_PROCESSED("Already processed"),
	DOWNLOADED("Downloaded"),
	SPEED("Average speed");

	private final String label;

	private StatisticsRow(String label) {
		this.label = label;
	}

	/**
	 * The index is the position in declaration order; outside 0 to 9 it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static StatisticsRow fromIndex(int index) {
		return values()[index];
	}

	public String getLabel() {
		return label;
	}

	public Object getValue(JobPackageStatistics statistics) {
		switch (this) {
		case STARTED:
			return formatTime(statistics.getStartTime());
		case ENDED:
			return formatTime(statistics.getEndTime());
		case DURATION:
			// Milliseconds are cut to whole seconds and then split: 3725000 ms gives 3725 s and
			// "1:02:05"; hours do not wrap.
			long seconds = statistics.getDuration() / 1000L;
			return String.format("%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
		case JOBS:
			return String.valueOf(statistics.getJobCount());
		case FINISHED:
			return String.valueOf(statistics.getFinishedCount());
		case FAILED:
			return String.valueOf(statistics.getFailedCount());
		case IGNORED:
			return String.valueOf(statistics.getIgnoredCount());
		case ALREADY_PROCESSED:
			return String.valueOf(statistics.getAlreadyProcessedCount());
		case DOWNLOADED:
			return Utilities.formatSize(statistics.getBytesDownloaded());
		default:
			return Utilities.formatSize(statistics.getAverageSpeed()) + "/s";
		}
	}

	private static String formatTime(long time) {
		// Zero means the time is not set, as with the end time of a run still going, and shows a
		// dash.
		if (time <= 0L) {
			return "-";
		}
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(new Date(time));
	}
}
