// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.core;

import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.job.JobManager;

public interface Dispatcher {

	/** The id of the job package this dispatcher runs. */
	String getId();

	/** The name of the job package this dispatcher runs. */
	String getName();

	boolean isRunning();

	boolean isPaused();

	JobManager getJobManager();

	EventManager getEventManager();
}
