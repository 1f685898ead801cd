package com.dradavex.services.ctfu;

import com.dradavex.services.NtsInvokeException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client of the check for updates network service: sends the parameters as a query string (GET) and
 * reads the key=value lines of the reply into a CfuResponse.
 */
public class CfuNts {

    private static final int TIMEOUT = 10000;

    private final String serviceUrl;

    /**
     * Keeps insertion order, so the query lists parameters in the order they were set. Setting a
     * name again replaces its value in place.
     */
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    private CfuResponse response;

    public CfuNts(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setParameter(String name, String value) {
        parameters.put(name, value);
    }

    /**
     * Calls the service; throws when it cannot be reached, answers with an error or its reply is
     * not one.
     */
    public void invoke() throws NtsInvokeException {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                // The first parameter gets '?' and the rest '&': a=1, b=2 gives ?a=1&b=2. Values
                // must be non-null, since URLEncoder.encode throws NullPointerException, which
                // escapes invoke.
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + query).openConnection();
            // Both timeouts are 10 s, so a dead service fails invoke rather than hanging.
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new NtsInvokeException("The update service " + serviceUrl + " answered "
                        + connection.getResponseCode() + " " + connection.getResponseMessage());
            }
            CfuResponse reply = new CfuResponse();
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                if (!reply.read(in)) {
                    throw new NtsInvokeException("The update service " + serviceUrl + " sent no answer");
                }
            }
            // Set only after a full read, so a failed call keeps the last good reply.
            response = reply;
        } catch (IOException | IllegalArgumentException e) {
            throw new NtsInvokeException("Cannot reach the update service " + serviceUrl + " (" + e + ")");
        }
    }

    /**
     * The reply of the last successful invoke, null before.
     */
    public CfuResponse getResponse() {
        return response;
    }
}
