package com.qualania.app.loader.modules;

/**
 * Thrown when a module cannot be loaded. A fatal one ends the start of the program.
 */
public class LoadException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Set by the thrower; ModuleLoader takes it from its FATAL table, per module.
     */
    private final boolean fatal;

    public LoadException(String message, boolean fatal, Throwable cause) {
        super(message, cause);
        this.fatal = fatal;
    }

    public boolean isFatal() {
        return fatal;
    }
}
