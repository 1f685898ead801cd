package com.app.client;

/**
 * Notified by SingleInstance when a later launch of the program knocks at the first instance.
 */
public interface StartupListener {
    /**
     * Called on the instance listener thread each time another instance was started.
     */
    void newInstanceStarted();
}
