/*
 * Button listener of LICENSE_INFO, created by LicenseInfoItem; each click calls the static
 * LicenseInfoDialog.showDialog, ignoring the event.
 */
package com.ui.main;

import com.app.client.gui.views.dialogs.license.LicenseInfoDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseInfoButtonListener
implements ActionListener {
    final LicenseInfoItem owner;

    LicenseInfoButtonListener(LicenseInfoItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LicenseInfoDialog.showDialog();
    }
}
