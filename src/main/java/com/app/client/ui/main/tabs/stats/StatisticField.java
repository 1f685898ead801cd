package com.app.client.ui.main.tabs.stats;

import com.calsario.view.StatisticsRow;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

/**
 * The rows of the statistics summary of a job package tab, in display order: the statistics
 * dialog's rows of the same name.
 */
public enum StatisticField {
	/**
	 * Constant order is the display order; label and value come from the matching StatisticsRow.
	 */
	JOBS(StatisticsRow.JOBS),
	FINISHED(StatisticsRow.FINISHED),
	FAILED(StatisticsRow.FAILED),
	DOWNLOADED(StatisticsRow.DOWNLOADED);

	private final StatisticsRow row;

	private StatisticField(StatisticsRow row) {
		this.row = row;
	}

	public String getLabel() {
		return row.getLabel();
	}

	public Object extractValue(JobPackageStatistics statistics) {
		// The value's type depends on the row.
		return row.getValue(statistics);
	}
}
