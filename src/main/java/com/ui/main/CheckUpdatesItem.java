package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives CHECK_FOR_UPDATES its button and menu listeners, a new instance per call with this item as
 * owner.
 */
class CheckUpdatesItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new CheckUpdatesButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new CheckUpdatesMenuListener(this);
    }
}
