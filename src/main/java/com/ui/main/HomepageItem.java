package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives HOMEPAGE its button and menu listeners, a new instance per call with this item as owner.
 */
class HomepageItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new HomepageButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new HomepageMenuListener(this);
    }
}
