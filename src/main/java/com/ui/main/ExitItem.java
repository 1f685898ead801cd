package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives EXIT its button and menu listeners, a new instance per call, owned by this item.
 */
class ExitItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new ExitButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new ExitMenuListener(this);
    }
}
