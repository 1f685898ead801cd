/*
 * Builds the save-session action's button listener and menu listener, and hands this item to each
 * as its owner.
 */
package com.ui.main;

import java.awt.event.ActionListener;

class SaveSessionItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SaveSessionButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SaveSessionMenuListener(this);
    }
}
