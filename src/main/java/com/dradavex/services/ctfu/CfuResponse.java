package com.dradavex.services.ctfu;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * The reply of the check for updates service: the key=value lines it sent back ("update", "latest",
 * "fault"), or only a fault message when the service could not be called.
 */
public class CfuResponse {

    /**
     * Filled only by read; keys from an earlier read stay unless a later reply repeats them.
     */
    private final Properties values = new Properties();

    private String faultMessage;

    public void setFaultMessage(String faultMessage) {
        this.faultMessage = faultMessage;
    }

    public String getFaultMessage() {
        return faultMessage;
    }

    /**
     * The latest version the service knows of, null when it named none.
     */
    public String getLatestVersion() {
        return values.getProperty("latest");
    }

    /**
     * A response that carries a fault knows of no update.
     */
    public boolean needsAnyUpdate() {
        if (faultMessage != null) {
            return false;
        }
        // True only for "true" in any letter case; a missing or other value gives false.
        return Boolean.parseBoolean(values.getProperty("update"));
    }

    /**
     * Reads the reply lines; false when they hold neither an answer nor a fault.
     */
    boolean read(Reader reply) throws IOException {
        values.load(reply);
        // Replaces any message set through setFaultMessage, with null when the reply names no
        // fault.
        faultMessage = values.getProperty("fault");
        return faultMessage != null || values.getProperty("update") != null;
    }
}
