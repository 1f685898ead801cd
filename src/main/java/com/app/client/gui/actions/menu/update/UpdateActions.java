package com.app.client.gui.actions.menu.update;

/**
 * The check for updates on demand and the start of an update.
 */
public class UpdateActions {

    private UpdateActions() {
    }

    public static void checkForUpdates() {
        throw new UnsupportedOperationException("Check for updates on demand (not yet implemented: check for updates)");
    }

    public static void runUpdate() {
        throw new UnsupportedOperationException("Running the update (not yet implemented: check for updates)");
    }
}
