package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives LICENSE_INFO its button and menu listeners, a new instance per call with this item as
 * owner.
 */
class LicenseInfoItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new LicenseInfoButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new LicenseInfoMenuListener(this);
    }
}
