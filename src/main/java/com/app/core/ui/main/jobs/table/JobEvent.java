/*
 * Pairs a queued event kind with its job; the fields are set only by the constructor, and CLEAR
 * events carry a null job.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

class JobEvent {
		/**
		 * 事件类型
		 */
		private JobEventType type;

		private UrlDownloadJob job;

		public JobEvent(JobEventType type, UrlDownloadJob job) {
			this.type = type;
			this.job = job;
		}

		public JobEventType getType() {
			return this.type;
		}

		public UrlDownloadJob getJob() {
			return this.job;
		}
	}
