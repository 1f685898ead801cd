package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives NEW one listener class for both its button and its menu item, a new instance per call.
 */
class NewPackageItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new NewPackageListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new NewPackageListener(this);
    }
}
