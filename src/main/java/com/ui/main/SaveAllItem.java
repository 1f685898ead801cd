package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives SAVE_ALL its button and menu listeners, a new instance per call with this item as owner.
 */
class SaveAllItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SaveAllButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SaveAllMenuListener(this);
    }
}
