/*
 * Starts an update check on its own thread and passes the response to a status listener, keeping
 * the latest one for getResponse, which returns null until a response has arrived.
 */
package com.app.client.services.update;

import com.darcyripper.core.ui.StatusChangeListener;
import com.dradavex.services.ctfu.CfuResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks for new Darcy versions.
 *
 *
 */
public class UpdateChecker {

    static final Log LOG = LogFactory.getLog(UpdateChecker.class);
    private CfuResponse response;
    private final StatusChangeListener listener;

    public UpdateChecker(StatusChangeListener i_listener) {
        this.listener = i_listener;
    }

    public void startCheck() {
        new UpdateCheckThread(this, this).start();
    }

    /**
     * Runs on the check thread, so the listener is called there and not on the thread that called
     * startCheck.
     */
    public void receiveResponse(CfuResponse i_response) {
        this.response = i_response;
        listener.fireStatusChanged(i_response);
    }

    /**
     * @return the response
     */
    public CfuResponse getResponse() {
        return response;
    }

}
