package com.dradavex.darcy.desktop.gui;

import com.app.desktop.gui.common.help.HelpBinder;
import com.ui.main.AppWindows;

final class GuiStarter implements Runnable {
    /**
     * Assuming the modules loaded without fatal exceptions, this
     * will be placed on the EDT so the GUI gets created on the EDT.
     */
    public void run() {
        DarcyRipper.log.info("Start application GUI.");

        // create and show the main application window
        AppWindows.create();
        AppWindows mainWindow = AppWindows.getMainWindow();
        // set the location to center screen
        mainWindow.setLocationRelativeTo(null);
        mainWindow.setVisible(true);

        // The graphics configuration can be null, so help is bound only when a screen device is
        // known.
        if (mainWindow.getGraphicsConfiguration() != null) {
            HelpBinder.bindToDevice(mainWindow.getGraphicsConfiguration().getDevice());
        }
    }
}
