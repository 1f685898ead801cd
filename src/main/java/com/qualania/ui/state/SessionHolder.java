/*
 * Keeps one shared reference to the editor window being worked on, set with setCurrent and read by
 * the toolbar logic through getCurrent; init must run before getInstance returns anything but
 * null.
 */
package com.qualania.ui.state;

import com.app.client.ui.main.tabs.EditorWindow;

import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

public class SessionHolder {
    
    private static SessionHolder instance = null;

    private EditorWindow current = null;
    
    public static void init() {
        if(SessionHolder.instance != null) {
            return;
        }
    
        SessionHolder.instance = new SessionHolder();
    }
    
    public static SessionHolder getInstance() {
        return SessionHolder.instance;
    }
    
    private SessionHolder() {
    }

    public void setCurrent(EditorWindow current) {
        this.current = current;
    }

    public EditorWindow getCurrent() {
        return this.current;
    }

    /**
     * Expects a current editor to be set, since getCurrent() is dereferenced directly; returns
     * null when that editor has no job package.
     */
    public String getCurrentJobId() {
        SerializableJobPackage sjp = getCurrent().getJobPackage();
        if(sjp == null) {
            return null;
        }

        return sjp.getId();
    }
}
