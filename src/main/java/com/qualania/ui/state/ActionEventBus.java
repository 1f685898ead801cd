/*
 * Routes state-change notifications to listeners grouped by control type. Callers register
 * StateListener objects per ControlType with addListener, and fire or dispatch hands a StateHolder
 * to every listener registered under that holder's state. One shared instance is created by init
 * and reached through getInstance, which returns null until init has run.
 */
package com.qualania.ui.state;

import com.app.model.state.StateHolder;
import com.app.model.state.ControlType;
import com.app.model.state.listener.StateListener;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ActionEventBus {

    private static ActionEventBus instance;
    
    /**
     * Each key maps to a HashSet of listeners, so a listener registered twice for one type is kept
     * once and the order of notification within a type is not defined.
     */
    public Map listeners = new EnumMap<>(ControlType.class);
    
    /**
     * Private constructor
     */
    private ActionEventBus() {
        
    }
    
    /**
     * Repeated calls keep the first instance, so listeners registered earlier are not lost.
     */
    public static void init() {
        if(ActionEventBus.instance != null) {
            return;
        }
        
        ActionEventBus.instance = new ActionEventBus();
    }
    
    public static ActionEventBus getInstance() {
        return ActionEventBus.instance;
    }
    
    public void addListener(ControlType type, StateListener listener) {
        Set slist = (Set) listeners.get(type);
        if(slist == null) {
            slist = new HashSet<>();
            listeners.put(type, slist);
        }
        
        slist.add(listener);
    }
    
    public void fire(ControlType type) {
        dispatch(new StateHolder(type));
    }
    
    public void dispatch(StateHolder cte) {
        Set listeners = (Set) this.listeners.get(cte.getState());

        // A type with no registered listeners is simply ignored.
        if(listeners == null) {
            return;
        }
        
        Iterator i = listeners.iterator();
        StateListener listener = null;
        while(i.hasNext()) {
            listener = (StateListener) i.next();
            listener.onStateChanged(cte);
        }
    }
}
