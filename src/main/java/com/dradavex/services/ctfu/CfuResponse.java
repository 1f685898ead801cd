package com.dradavex.services.ctfu;

/**
 * The reply of the check for updates service.
 */
public class CfuResponse {

    private String faultMessage;

    public void setFaultMessage(String faultMessage) {
        this.faultMessage = faultMessage;
    }

    /**
     * A response that carries a fault knows of no update.
     */
    public boolean needsAnyUpdate() {
        if (faultMessage != null) {
            return false;
        }
        throw new UnsupportedOperationException("Reading the update service reply (not yet implemented: check for updates)");
    }
}
