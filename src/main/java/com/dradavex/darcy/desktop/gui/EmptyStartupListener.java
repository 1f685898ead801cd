package com.dradavex.darcy.desktop.gui;

import com.app.client.StartupListener;

/**
 * A startup listener that does nothing.
 */
final class EmptyStartupListener implements StartupListener {
    /**
     * Nothing needs to happen when a later launch is noticed.
     */
    @Override
    public void newInstanceStarted() {
        // ignore
    }
}
