package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives LOAD_SESSION its button and menu listeners, a new instance per call with this handler as
 * owner.
 */
class HistoryControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new HistoryButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new HistoryMenuListener(this);
    }
}
