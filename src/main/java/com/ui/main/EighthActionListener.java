package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens saved job packages through JobPackageController, just as SeventhActionListener does; the
 * event is not read.
 */
class EighthActionListener
implements ActionListener {
    final OpenSavedPackagesItem owner;

    EighthActionListener(OpenSavedPackagesItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().openSavedPackages();
    }
}
