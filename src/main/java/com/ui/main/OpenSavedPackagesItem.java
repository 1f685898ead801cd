package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives OPEN its button and menu listeners, a new instance per call with this item as owner.
 */
class OpenSavedPackagesItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new OpenSavedPackagesButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new OpenSavedPackagesMenuListener(this);
    }
}
