package com.app.desktop.ui.components;

/**
 * Any class that can refresh it's own data.
 */
public interface Refreshable {

    /**
     * Refresh the current class.
     */
    void refresh();
}
