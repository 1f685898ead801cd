package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives NEW_BATCH_PROCESS a button listener and a menu listener that both do nothing, a new
 * instance per call.
 */
class InactiveItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new InactiveButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new InactiveMenuListener(this);
    }
}
