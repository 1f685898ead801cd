package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens saved job packages through JobPackageController, just as OpenSavedPackagesButtonListener
 * does; the event is not read.
 */
class OpenSavedPackagesMenuListener
implements ActionListener {
    /**
     * Stored only; openSavedPackages takes no argument, so item and event never reach it.
     */
    final OpenSavedPackagesItem owner;

    OpenSavedPackagesMenuListener(OpenSavedPackagesItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().openSavedPackages();
    }
}
