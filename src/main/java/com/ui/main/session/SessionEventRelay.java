/*
 * Fans one dispatcher's events out to a list of observers: five shared ones set up in the
 * constructor, then any added later, such as the editor and its event observer in
 * SessionController.start, making seven in that case.
 */
package com.ui.main.session;

import com.qualania.ui.state.ToolbarStateManager;
import com.darcyripper.core.session.SessionsManager;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;
import com.ui.main.AppWindows;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;

import java.util.ArrayList;
import java.util.List;

class SessionEventRelay implements EventObserver {
    private final List<EventObserver> observers;

    final SessionController owner;

    /**
     * AppWindows and the other singletons must already exist, as their instances are read here.
     */
    public SessionEventRelay(SessionController owner) {
        this.owner = owner;
        this.observers = new ArrayList<EventObserver>(5);
        this.observers.add(AppWindows.getInstance().getFinishObserver());
        this.observers.add(AppWindows.getInstance().getStatusPanel());
        this.observers.add(ToolbarStateManager.getInstance());
        this.observers.add(StatisticsMonitor.getInstance());

        this.observers.add(SessionsManager.getInstance());
    }

    /**
     * Appended after the shared observers, so the new observer sees each event after them.
     */
    public void addObserver(EventObserver observer) {
        this.observers.add(observer);
    }

    /**
     * Each observer runs in list order. An exception from one is logged, so the observers after
     * it still receive the event.
     */
    @Override
    public void processEvent(Event event) {
        for (EventObserver obs : observers) {
            try {
                obs.processEvent(event);
            } catch (Exception ex) {
                SessionController.LOG.error("Observer failed on event " + event, ex);
            }
        }
    }
}
