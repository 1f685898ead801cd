package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives CLOSE_ALL its button and menu listeners, a new instance per call with this item as owner.
 */
class CloseAllItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new CloseAllButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new CloseAllMenuListener(this);
    }
}
