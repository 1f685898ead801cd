package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Hands out the listeners of one JobAction: one for its toolbar button, one for its menu item.
 */
abstract class JobActionHandler {

    /**
     * Called on every JobAction getter call; the implementations here return a new listener.
     */
    abstract ActionListener createButtonListener();

    abstract ActionListener createMenuListener();
}
