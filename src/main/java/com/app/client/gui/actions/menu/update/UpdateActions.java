package com.app.client.gui.actions.menu.update;

import com.app.client.config.AppInfo;
import com.app.client.services.update.UpdateChecker;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.dradavex.services.ctfu.CfuResponse;
import com.qualania.util.Utilities;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The check for updates on demand and the start of an update.
 */
public class UpdateActions {

    private static final Log LOG = LogFactory.getLog(UpdateActions.class);

    private UpdateActions() {
    }

    /**
     * Asks the update service in the background and tells the answer on the event thread: a newer
     * version (with the offer to download it), none, or why the service could not be asked.
     */
    public static void checkForUpdates() {
        // The checker reports off the event thread; invokeLater moves the dialogs onto it. The
        // status must be a CfuResponse.
        new UpdateChecker(status -> SwingUtilities.invokeLater(() -> tell((CfuResponse) status))).startCheck();
    }

    private static void tell(CfuResponse response) {
        // A fault is checked first: a failed check shows only the error, never the update offer.
        if (response.getFaultMessage() != null) {
            MessageDialogs.showMessage(MessageType.ERROR, "Cannot check for updates: " + response.getFaultMessage(), (String) null);
        } else if (!response.needsAnyUpdate()) {
            MessageDialogs.showMessage(MessageType.INFO, "You are running the latest version of "
                    + AppInfo.getApplicationNameVersion() + ".", (String) null);
        } else if (MessageDialogs.showMessage(MessageType.CONFIRM, "A new version of " + AppInfo.getApplicationName()
                + " is available: " + response.getLatestVersion() + ".<br/>Download it now?", (String) null) == JOptionPane.YES_OPTION) {
            // Only YES starts the update; No or closing the dialog leaves things as they are.
            runUpdate();
        }
    }

    /**
     * Starts the updater (AppInfo.UPDATER_JAR_NAME in the program's folder) with the download URL;
     * without it, opens the download page in the browser.
     */
    public static void runUpdate() {
        // A relative path, resolved against the working directory.
        File updater = new File(AppInfo.UPDATER_JAR_NAME);
        if (updater.isFile()) {
            try {
                // Started with the same Java runtime as this program; the updater is not waited
                // for.
                new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar",
                        updater.getPath(), AppInfo.getApplicationDownloadUrl().toString()).start();
                return;
            } catch (IOException e) {
                LOG.error("Cannot start the updater " + updater + ": " + e.getMessage());
            }
        }
        // Reached when the updater jar is missing or could not be started.
        Utilities.openUrl(AppInfo.getApplicationDownloadUrl());
    }
}
