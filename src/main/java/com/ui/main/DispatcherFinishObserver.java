package com.ui.main;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import com.calsario.view.StatisticsDialog;

/**
 * Observer that will watch over finishing dispatcher threads and updates the GUI.
 * One may add this observer to the <code>EventManager</code>.
 */
class DispatcherFinishObserver implements EventObserver {

	/**
	 * Kept from construction; processEvent only goes through the DispatcherManager and
	 * StatisticsDialog singletons.
	 */
	private AppWindows window;

	/**
	 * Create a new instance of this observer.
	 * 
	 * @param window
	 *            The owning <code>AppWindows</code>.
	 */
	DispatcherFinishObserver(AppWindows window) {

		this.window = window;
	}

	/**
	 * Only finish events in category 200 do work. The manager status is refreshed before the
	 * statistics dialog opens for the finished dispatcher's id.
	 */
	@Override
	public void processEvent(Event event) {

		// 200 is the dispatcher event category
		if (event.getCategory() != CoreEvents.CATEGORY_DISPATCHER) {
			return;
		}

		int type = event.getType();
		if (CoreEvents.EVENT_DISPATCHER_START.getType() == type) {

			// nothing to update when a dispatcher starts
		} else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == type) {

			DispatcherManager.getInstance().updateStatus();

			// Non-DispatcherEvent events still refresh the status but open no dialog. A null
			// dispatcher is skipped as well.
			if (event instanceof DispatcherEvent) {
				DispatcherEvent dispatcherEvent = (DispatcherEvent) event;
				Dispatcher dispatcher = dispatcherEvent.getDispatcher();
				if(dispatcher != null) {
					StatisticsDialog.showForJob(dispatcher.getId(), true);
				}
			}
		}
	}
}
