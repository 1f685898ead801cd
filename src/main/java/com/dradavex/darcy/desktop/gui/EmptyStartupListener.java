package com.dradavex.darcy.desktop.gui;

import com.qualania.app.StartupListener;

/**
 * A startup listener that does nothing.
 */
final class EmptyStartupListener implements StartupListener {
    /**
     * Nothing needs to happen when a later launch is noticed.
     */
    @Override
    public void onStartup() {
        // ignore
    }
}
