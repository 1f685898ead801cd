package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives SAVE its button and menu listeners, a new instance per call with this item as owner.
 */
class SaveItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SavePackageButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SavePackageMenuListener(this);
    }
}
