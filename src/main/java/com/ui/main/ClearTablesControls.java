package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives CLEAR_TABLES its button and menu listeners, a new instance per call with this handler as
 * owner.
 */
class ClearTablesControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new ClearTablesButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new ClearTablesMenuListener(this);
    }
}
