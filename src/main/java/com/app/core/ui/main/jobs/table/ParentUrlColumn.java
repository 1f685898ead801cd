/*
 * Column showing, as text, the URL that JobFormat.getLinkUrl returns for the job, or the literal
 * N/A when that call returns null.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.net.URL;

final class ParentUrlColumn extends ColumnType {
		ParentUrlColumn(String label, boolean hidden) {
			super(label, hidden);
		}

		@Override
		public Object getValue(UrlDownloadJob job, int rowIndex) {
			URL uri = JobFormat.getLinkUrl(job);
			if (uri == null) {
				return "N/A";
			}
			return uri.toString();
		}
	}
