package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives ABOUT its button and menu listeners, a new instance per call with this item as owner.
 */
class AboutItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new AboutButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new AboutMenuListener(this);
    }
}
