package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives EDIT its button and menu listeners, a new instance per call, owned by this item.
 */
class EditItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new EditButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new EditMenuListener(this);
    }
}
