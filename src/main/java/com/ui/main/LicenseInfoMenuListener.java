package com.ui.main;

import com.app.client.gui.views.dialogs.license.LicenseInfoDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the license dialog, just as LicenseInfoButtonListener does; the event is not read.
 */
class LicenseInfoMenuListener
implements ActionListener {
    /**
     * Kept but unread; showDialog is static and takes no argument.
     */
    final LicenseInfoItem owner;

    LicenseInfoMenuListener(LicenseInfoItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LicenseInfoDialog.showDialog();
    }
}
