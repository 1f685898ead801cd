// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event;

import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The observers of one dispatcher. Events are delivered synchronously, in registration order, on
 * the firing thread; a failing observer is logged and the others still get the event.
 */
public class EventManager {

	private static final Log LOG = LogFactory.getLog(EventManager.class);

	private final CopyOnWriteArrayList<EventObserver> observers = new CopyOnWriteArrayList<EventObserver>();

	public void registerObserver(EventObserver observer) {
		observers.add(observer);
	}

	public void fireEvent(Event event) {
		for (EventObserver observer : observers) {
			try {
				observer.processEvent(event);
			} catch (RuntimeException e) {
				LOG.error("Observer " + observer + " failed on event " + event, e);
			}
		}
	}
}
