/*
 * Button listener of OPEN, created by OpenSavedPackagesItem; each click calls openSavedPackages on
 * JobPackageController, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenSavedPackagesButtonListener implements ActionListener {
    final OpenSavedPackagesItem owner;

    OpenSavedPackagesButtonListener(OpenSavedPackagesItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().openSavedPackages();
    }
}
