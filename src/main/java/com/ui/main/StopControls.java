/*
 * Builds the stop action's button listener and menu listener, and hands this handler to each as
 * its owner.
 */
package com.ui.main;

import java.awt.event.ActionListener;

class StopControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new StopButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new StopMenuListener(this);
    }
}
