/*
 * Runnable wrapper that lets the dispatcher run processEvents on the Swing event thread.
 */
package com.app.core.ui.main.jobs.table;

class DispatchTask implements Runnable {
		final JobEventDispatcher collector;

		DispatchTask(JobEventDispatcher collector) {
			this.collector = collector;
		}

		@Override
		public void run() {
			this.collector.processEvents();
		}
	}
