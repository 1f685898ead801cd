/*
 * Builds the statistics action's button listener and menu listener, and hands this handler to each
 * as its owner.
 */
package com.ui.main;

import java.awt.event.ActionListener;

class StatisticsControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new StatisticsButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new StatisticsMenuListener(this);
    }
}
