// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event;

public interface EventObserver {

	void processEvent(Event event);
}
