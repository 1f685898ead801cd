// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.event.EventObserver;

/**
 * The dispatchers of the application by id (from 1). Adding and removing one tells the observers
 * at once, with a DispatcherListEvent of type 1 (added) or 2 (removed).
 */
public class DispatcherList {

	private final Map<Integer, DispatcherThread> dispatchers = new LinkedHashMap<Integer, DispatcherThread>();
	private final EventManager eventManager = new EventManager();
	private int nextId = 1;

	public void registerObserver(EventObserver observer) {
		eventManager.registerObserver(observer);
	}

	/** Stores the dispatcher under a fresh id, tells the observers, and returns the id. */
	public int addDispatcher(DispatcherThread dispatcher) {
		int id;
		synchronized (this) {
			id = nextId++;
			dispatchers.put(id, dispatcher);
		}
		eventManager.fireEvent(new DispatcherListEvent(DispatcherListEvent.TYPE_DISPATCHER_ADDED, dispatcher, id));
		return id;
	}

	/** Removes the dispatcher of that id and tells the observers; an unknown id does nothing. */
	public void removeDispatcherById(int id) {
		DispatcherThread dispatcher;
		synchronized (this) {
			dispatcher = dispatchers.remove(id);
		}
		if (dispatcher != null) {
			eventManager.fireEvent(new DispatcherListEvent(DispatcherListEvent.TYPE_DISPATCHER_REMOVED, dispatcher, id));
		}
	}

	/** A dispatcher was added to or removed from the list. */
	public static class DispatcherListEvent implements Event {

		public static final int CATEGORY_DISPATCHER_LIST = 300;
		public static final int TYPE_DISPATCHER_ADDED = 1;
		public static final int TYPE_DISPATCHER_REMOVED = 2;

		private final int type;
		private final Dispatcher dispatcher;
		private final int dispatcherId;

		public DispatcherListEvent(int type, Dispatcher dispatcher, int dispatcherId) {
			this.type = type;
			this.dispatcher = dispatcher;
			this.dispatcherId = dispatcherId;
		}

		public int getType() {
			return type;
		}

		public int getCategory() {
			return CATEGORY_DISPATCHER_LIST;
		}

		public Dispatcher getDispatcher() {
			return dispatcher;
		}

		public int getDispatcherId() {
			return dispatcherId;
		}
	}
}
