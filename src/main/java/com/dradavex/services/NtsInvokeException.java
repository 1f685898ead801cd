package com.dradavex.services;

/**
 * Thrown when a network service cannot be called or its reply cannot be read.
 */
public class NtsInvokeException extends Exception {

    /**
     * Exceptions are Serializable; a fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    public NtsInvokeException(String message) {
        super(message);
    }
}
