/*
 * Column showing the row index passed in, boxed as Integer; it starts at 0, so the first row shows
 * 0.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class IndexColumn extends ColumnType {
		IndexColumn(String label, boolean hidden) {
			super(label, hidden);
		}

		@Override
		public Object getValue(UrlDownloadJob job, int rowIndex) {
			return Integer.valueOf(rowIndex);
		}

		@Override
		public Class getValueClass() {
			return Integer.class;
		}
	}
