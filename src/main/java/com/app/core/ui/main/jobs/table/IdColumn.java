/*
 * Column whose cell is the job's getId value, declared as Integer so the table treats it as a
 * number.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class IdColumn extends ColumnType {
		IdColumn(String label, boolean hidden) {
			super(label, hidden);
		}

		@Override
		public Object getValue(UrlDownloadJob job, int rowIndex) {
			return job.getId();
		}

		@Override
		public Class getValueClass() {
			return Integer.class;
		}
	}
