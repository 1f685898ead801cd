package com.app.client.ui.main.tabs.stats;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.qualania.util.Utilities;

/**
 * The rows of the statistics summary of a job package tab, in display order.
 */
public enum StatisticField {
	JOBS("Links found"),
	FINISHED("Finished"),
	FAILED("Errors"),
	DOWNLOADED("Downloaded");

	private final String label;

	private StatisticField(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public Object extractValue(JobPackageStatistics statistics) {
		switch (this) {
		case JOBS:
			return String.valueOf(statistics.getJobCount());
		case FINISHED:
			return String.valueOf(statistics.getFinishedCount());
		case FAILED:
			return String.valueOf(statistics.getFailedCount());
		default:
			return Utilities.formatSize(statistics.getBytesDownloaded());
		}
	}
}
