package com.dradavex.services.ctfu;

import com.dradavex.services.NtsInvokeException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client of the check for updates network service.
 */
public class CfuNts {

    private final String serviceUrl;

    private final Map parameters = new LinkedHashMap();

    public CfuNts(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setParameter(String name, String value) {
        parameters.put(name, value);
    }

    /**
     * Fails through the caller's own fault path until the service call exists.
     */
    public void invoke() throws NtsInvokeException {
        throw new NtsInvokeException("Calling " + serviceUrl + " (not yet implemented: check for updates)");
    }

    public CfuResponse getResponse() {
        throw new UnsupportedOperationException("Reading the update service reply (not yet implemented: check for updates)");
    }
}
