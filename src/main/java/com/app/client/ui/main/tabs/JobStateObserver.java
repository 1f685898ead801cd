package com.app.client.ui.main.tabs;

import com.app.core.ui.main.jobs.table.AbstractJobPanel;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Puts each job of an editor in the view of its state (queue: open; in progress: assigned, in
 * progress, retrying; finished: closed, ignored, already processed, finished, error) and in the
 * all view, and moves it when its state changes. The jobs of a run are taken from the
 * dispatcher's job list when it starts, when a job changes its state and when it finishes.
 */
class JobStateObserver implements EventObserver, PropertyChangeListener {

	private final EditorWindow owner;
	/** Each known job, with the state view it is shown in (null: only in the all view). */
	private final Map<UrlDownloadJob, AbstractJobPanel> placed = new HashMap<UrlDownloadJob, AbstractJobPanel>();
	private Dispatcher dispatcher;

	JobStateObserver(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void processEvent(Event event) {
		// Only dispatcher events of the start category pass; all other events are ignored.
		if (event.getCategory() != CoreEvents.EVENT_DISPATCHER_START.getCategory()
				|| !(event instanceof DispatcherEvent)) {
			return;
		}
		if (event.getType() == CoreEvents.EVENT_DISPATCHER_START.getType()) {
			// A run (also a restart) brings every job again: the views start empty.
			clear();
			// The dispatcher is set and read under this lock, because update() can also run from
			// the job threads' state changes.
			synchronized (this) {
				this.dispatcher = ((DispatcherEvent) event).getDispatcher();
			}
			update();
		} else if (event.getType() == CoreEvents.EVENT_DISPATCHER_FINISH.getType()) {
			update();
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if ("state".equals(evt.getPropertyName()) && evt.getSource() instanceof UrlDownloadJob) {
			UrlDownloadJob job = (UrlDownloadJob) evt.getSource();
			route(job);
			// Jobs found by a job that has ended are in the job list by now.
			if (job.getState() >= Job.STATE_CLOSED) {
				update();
			}
		}
	}

	/**
	 * Shows the given jobs, for example the jobs of the package before any run.
	 */
	void showJobs(List jobs) {
		// Iterates a copy, so jobs that are added to the source list meanwhile do not disturb this
		// pass; they are picked up by a later update().
		for (Iterator it = new ArrayList(jobs).iterator(); it.hasNext();) {
			Object job = it.next();
			if (job instanceof UrlDownloadJob) {
				route((UrlDownloadJob) job);
			}
		}
	}

	/**
	 * Adds the jobs of the running dispatcher that are not shown yet.
	 */
	private void update() {
		Dispatcher current;
		synchronized (this) {
			current = this.dispatcher;
		}
		// Does nothing before a run, and while the dispatcher has no job manager.
		if (current != null && current.getJobManager() != null) {
			showJobs(current.getJobManager().getJobList().getContent());
		}
	}

	/**
	 * Moves the job to the view of its state; a job seen for the first time also goes to the all
	 * view.
	 */
	synchronized void route(UrlDownloadJob job) {
		AbstractJobPanel target = viewOf(job.getState());
		boolean known = this.placed.containsKey(job);
		// A job already in the view of its state is left as it is, so repeated calls are harmless.
		if (known && this.placed.get(job) == target) {
			return;
		}
		if (!known) {
			// The listener is added once per job, at first sight; release() removes it.
			job.addPropertyChangeListener(this);
			this.owner.allView.addJob(job);
		} else if (this.placed.get(job) != null) {
			this.placed.get(job).removeJob(job);
		}
		// A null target is stored too, so a job in an unlisted state still counts as known and
		// stays only in the all view.
		this.placed.put(job, target);
		if (target != null) {
			target.addJob(job);
		}
	}

	private AbstractJobPanel viewOf(int state) {
		switch (state) {
		case Job.STATE_OPEN:
		case Job.STATE_REOPEN:
			return this.owner.queueView;
		case Job.STATE_ASSIGNED:
		case Job.STATE_IN_PROGRESS:
		case Job.STATE_RETRY:
			return this.owner.transferView;
		case Job.STATE_CLOSED:
		case Job.STATE_IGNORED:
		case Job.STATE_ALREADY_PROCESSED:
		case Job.STATE_FINISHED:
		case Job.STATE_ERROR:
			return this.owner.finishedView;
		default:
			// Unlisted states put the job in no state view, only in the all view.
			return null;
		}
	}

	/**
	 * Empties every view; the jobs shown are forgotten.
	 */
	synchronized void clear() {
		// The jobs are unhooked and forgotten first, so jobs seen after this count as new and go
		// to the all view again.
		release();
		for (AbstractJobPanel view : this.owner.getViews()) {
			view.clearJobs();
		}
	}

	/**
	 * Stops listening to the jobs shown.
	 */
	synchronized void release() {
		// Without this, state changes of old jobs would keep routing them into the views.
		for (UrlDownloadJob job : this.placed.keySet()) {
			job.removePropertyChangeListener(this);
		}
		this.placed.clear();
	}
}
