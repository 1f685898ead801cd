// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event.impl;

import de.phleisch.app.itsucks.event.Event;

/**
 * The dispatcher events (category 200) that a run fires, as DispatcherEvents of these types, and
 * its job events (category 100), as JobEvents.
 */
public final class CoreEvents {

	public static final int CATEGORY_DISPATCHER = 200;

	public static final Event EVENT_DISPATCHER_START = new SimpleEvent(CATEGORY_DISPATCHER, 201);
	public static final Event EVENT_DISPATCHER_FINISH = new SimpleEvent(CATEGORY_DISPATCHER, 202);
	public static final Event EVENT_DISPATCHER_PAUSE = new SimpleEvent(CATEGORY_DISPATCHER, 203);
	public static final Event EVENT_DISPATCHER_UNPAUSE = new SimpleEvent(CATEGORY_DISPATCHER, 204);

	public static final int CATEGORY_JOB = 100;

	/** A job that the run dropped from its job list (Drop Finished / Drop Ignored Links), in its end state. */
	public static final Event EVENT_JOB_DROPPED = new SimpleEvent(CATEGORY_JOB, 101);

	private CoreEvents() {
	}
}
