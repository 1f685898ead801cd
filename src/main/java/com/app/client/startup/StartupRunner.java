package com.app.client.startup;

import com.app.client.gui.components.factory.NotificationPopups;
import com.app.client.gui.components.factory.NotificationType;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The tasks run each time the main window is shown.
 */
public class StartupRunner {

    private static final Log LOG = LogFactory.getLog(StartupRunner.class);

    /**
     * While no valid license is installed, the user is told that this is the trial version.
     */
    public void run() {
        try {
            // Only the exception matters; the returned license is not used.
            new LicensesManager().getLicense();
        } catch (InvalidLicenseException e) {
            LOG.info(e.getMessage());
            NotificationPopups.show(NotificationType.TRIAL);
        }
    }
}
