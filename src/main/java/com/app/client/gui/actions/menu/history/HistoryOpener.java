package com.app.client.gui.actions.menu.history;

import com.ui.main.AppWindows;

/**
 * Opens the history of the saved sessions.
 */
public class HistoryOpener {

    private HistoryOpener() {
    }

    public static void open(AppWindows parent) {
        throw new UnsupportedOperationException("Job Package History (not yet implemented: statistics and sessions)");
    }
}
