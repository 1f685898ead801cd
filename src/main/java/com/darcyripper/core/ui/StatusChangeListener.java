package com.darcyripper.core.ui;

/**
 * Told of a new status, such as the response of the update check.
 */
public interface StatusChangeListener {

    /**
     * Typed Object, so a listener must check what kind of status it receives.
     */
    void fireStatusChanged(Object status);
}
