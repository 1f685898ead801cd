/*
 * Queues job list changes from any thread and applies them to the model's rows on the Swing event
 * thread. Its daemon thread sleeps POLL_INTERVAL, then runs processEvents through invokeAndWait,
 * and repeats until the stop flag is set. Each job added in a pass gets this object as its
 * property listener, so the job's own changes join the same queue as CHANGE events.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.DownloadJob;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import javax.swing.SwingUtilities;

class JobEventDispatcher implements PropertyChangeListener, Runnable {
		private Thread thread;
		private BlockingDeque events;
		private boolean stopped;

		final DownloadJobTableModel model;

		public JobEventDispatcher(DownloadJobTableModel model) {
			this.model = model;
			this.events = new LinkedBlockingDeque();

			this.thread = new Thread(this);
			this.thread.setName("GUI Event Collector");
			this.thread.setDaemon(true);
		}

		/**
		 * Thread.start may be called only once, so a second start throws
		 * IllegalThreadStateException.
		 */
		public void start() {
			this.stopped = false;
			this.thread.start();
		}

		public void stop() {
			this.stopped = true;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Every event source must be a UrlDownloadJob, or the cast throws on the firing
			// thread.
			UrlDownloadJob job = (UrlDownloadJob) evt.getSource();
			this.events.add(new JobEvent(JobEventType.CHANGE, job));
		}

		public void enqueueAdd(UrlDownloadJob job) {
			this.events.add(new JobEvent(JobEventType.ADD, job));
		}

		public void enqueueRemove(UrlDownloadJob job) {
			this.events.add(new JobEvent(JobEventType.REMOVE, job));
		}

		public void enqueueClear() {
			this.events.add(new JobEvent(JobEventType.CLEAR, null));
		}

		public void removeAllNow() {
			// Runs on the caller's thread and discards pending events as well, so adds queued
			// before the call never appear.
			Iterator i = this.model.rows.iterator();
			while (i.hasNext()) {
				DownloadJob job = (DownloadJob) i.next();
				job.removePropertyChangeListener(this.model.dispatcher);
			}
			int firstRow = 0;
			int lastRow = this.model.rows.size() - 1;
			this.model.rows.clear();
			this.events.clear();

			if (lastRow >= firstRow)
				this.model.fireTableRowsDeleted(firstRow, lastRow);
		}

		@Override
		public void run() {
			DispatchTask task = new DispatchTask(this);
			while (!this.stopped) {
				try {
					Thread.sleep(DownloadJobTableModel.POLL_INTERVAL);
				} catch (InterruptedException ignored) {
				}

				try {
					// Blocks until the pass ends; an exception thrown in it comes back wrapped and
					// is logged, and the loop goes on.
					SwingUtilities.invokeAndWait(task);
				} catch (InterruptedException e) {
					DownloadJobTableModel.log.warn(
							"Interrupted while processing events ", e);
				} catch (InvocationTargetException e) {
					DownloadJobTableModel.log.error(
							"Error while processing events ", e.getCause());
				}
			}
		}

		final void processEvents() {
			// Jobs already updated this pass, so many changes to one job give one row update, e.g.
			// five progress events within one interval repaint its row once.
			Set processedChanges = new HashSet();
			JobEvent e;
			while ((e = (JobEvent) this.events.pollFirst()) != null) {
				UrlDownloadJob job = e.getJob();
				switch (e.getType()) {
				case CHANGE:
					if (!processedChanges.contains(job)) {
						processedChanges.add(job);

						int index = this.model.rows.indexOf(job);

						if (index > -1)
							this.model.fireTableRowsUpdated(index, index);
					}
					break;
				case ADD:
					this.model.rows.add(job);
					// The job was appended, so with 3 rows before it, its row index is 3.
					int index = this.model.rows.size() - 1;
					job.addPropertyChangeListener(this.model.dispatcher);
					this.model.fireTableRowsInserted(index, index);
					break;
				case REMOVE:
					index = this.model.rows.indexOf(job);
					// A job not in the rows ends the pass with an exception; events after it stay
					// queued for the next pass.
					if (index < 0) {
						throw new IllegalStateException();
					}
					job.removePropertyChangeListener(this.model.dispatcher);
					this.model.rows.remove(index);
					this.model.fireTableRowsDeleted(index, index);
					break;
				case CLEAR:
					Iterator i = this.model.rows.iterator();
					while (i.hasNext()) {
						DownloadJob rowJob = (DownloadJob) i.next();
						rowJob.removePropertyChangeListener(this.model.dispatcher);
					}
					int firstRow = 0;
					// With no rows lastRow is -1 and no delete event fires; with 4 rows it reports
					// rows 0 to 3.
					int lastRow = this.model.rows.size() - 1;
					this.model.rows.clear();
					// Events queued after the clear (jobs added since) still apply.

					if (lastRow >= firstRow)
						this.model.fireTableRowsDeleted(firstRow, lastRow);
				}
			}
		}
	}
