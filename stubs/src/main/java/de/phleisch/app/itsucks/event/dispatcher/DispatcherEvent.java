// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event.dispatcher;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.impl.SimpleEvent;

/** A dispatcher event: category and type of a CoreEvents prototype, and the dispatcher it concerns. */
public class DispatcherEvent extends SimpleEvent {

	private final Dispatcher dispatcher;

	public DispatcherEvent(Event prototype, Dispatcher dispatcher) {
		super(prototype.getCategory(), prototype.getType());
		if (dispatcher == null) {
			throw new IllegalArgumentException("dispatcher is null");
		}
		this.dispatcher = dispatcher;
	}

	public Dispatcher getDispatcher() {
		return dispatcher;
	}
}
