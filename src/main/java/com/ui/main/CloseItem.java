package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives CLOSE its button and menu listeners, a new instance per call with this item as owner.
 */
class CloseItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new CloseButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new CloseMenuListener(this);
    }
}
