// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event.job;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.job.Job;

/** An event of one job of a dispatcher's run, of a CoreEvents job prototype (category 100). */
public class JobEvent extends DispatcherEvent {

	private final Job job;

	public JobEvent(Event prototype, Dispatcher dispatcher, Job job) {
		super(prototype, dispatcher);
		this.job = job;
	}

	public Job getJob() {
		return job;
	}
}
