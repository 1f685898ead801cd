/*
 * Builds the start action's button listener and menu listener, and hands this handler to each as
 * its owner.
 */
package com.ui.main;

import java.awt.event.ActionListener;

class StartControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new StartButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new StartMenuListener(this);
    }
}
