package com.app.client.services.update;

import com.app.client.config.AppInfo;
import com.dradavex.services.NtsInvokeException;
import com.dradavex.services.ctfu.CfuNts;
import com.dradavex.services.ctfu.CfuResponse;

/**
 * This checks for newer versions of Darcy.
 * Running it in a non-gui thread should keep
 * ui responsiveness.
 * It is called by UpdateChecker.
 */
public class UpdateCheckThread extends Thread {
    // --Static--
    /** Thread Name. */
    public static final String NAME = "Darcy-CheckForUpdatesThread";
    /** System property naming the update service URL instead of the vendor's (a local stand-in). */
    public static final String SERVICE_URL_PROPERTY = "darcy.update.url";

    // --Object--
    /** The {@code UpdateChecker} that invoked this thread. */
    final UpdateChecker parent;
    /** The {@link UpdateChecker} given in the constructor. */
    private UpdateChecker checker = null;

    /**
     * UpdateChecker passes itself for both arguments. Only checker receives the response.
     */
    public UpdateCheckThread(UpdateChecker parent, UpdateChecker checker) {
        super();
        this.parent = parent;
        this.checker = checker;
    }

    @Override
    public void run() {
        // Naming the thread inside run makes it identifiable in thread dumps and logs.
        Thread.currentThread().setName(NAME);
        // A response is delivered even when the call fails; in that case it is a fresh response
        // carrying only the fault message.
        checker.receiveResponse(checkForUpdates());
    }

    /**
     * Checks the update server for updates.
     * @return the update service response
     */
    private CfuResponse checkForUpdates() {
        UpdateChecker.LOG.info("Start checking for updates for version [" + AppInfo.getApplicationVersion() + "]");

        final CfuNts nts = new CfuNts(System.getProperty(SERVICE_URL_PROPERTY, "http://product.example/nts/"));
        // Sends the application id with the current version as one parameter.
        nts.setParameter(AppInfo.getApplicationId(), AppInfo.getApplicationVersion());

        try {
            nts.invoke();
        } catch (final NtsInvokeException e) {
            UpdateChecker.LOG.error("Cannot check for updates: " + e.getMessage());
            final CfuResponse response = new CfuResponse();
            response.setFaultMessage(e.getMessage());
            return response;
        }
        // Reached only when invoke succeeded; only NtsInvokeException is turned into a fault
        // response.
        return nts.getResponse();
    }

}
