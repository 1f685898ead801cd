package com.app.client;

import com.app.client.config.AppConfig;
import com.app.client.config.ConfigKey;

import java.util.HashMap;
import java.util.Map;

/**
 * This class tracks which portions of the
 * tutorial have been shown to the user.
 * It is used purely to ensure that tutorial
 * messages are not shown more than once.
 */
public class TutorialState {
    public static TutorialState getInstance() {
        return instance;
    }

    public static void init() {
        // Requires AppConfig.load to have run. An instance exists only before the flag is first
        // stored; on later runs it stays null, so isShown and markShown must not be called.
        if(!AppConfig.getBoolean(ConfigKey.TUTORIAL))
            instance = new TutorialState();
        AppConfig.setValue(ConfigKey.TUTORIAL, true);
    }

    private static TutorialState instance;

    private final Map components;

    public TutorialState() {
        components = new HashMap();
    }

    public static boolean isShown(Class component){
        final Boolean status = (Boolean) instance.components.get(component);
        if(status == null) return false;
        return status;
    }

    public static void markShown(Class component){
        instance.components.put(component,true);
    }
}
