package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives SAVE_AS its button and menu listeners, a new instance per call with this item as owner.
 */
class SaveAsItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SaveAsButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SaveAsMenuListener(this);
    }
}
