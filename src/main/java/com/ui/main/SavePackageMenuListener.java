package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the current job package, just as SavePackageButtonListener does; the event is not read.
 */
class SavePackageMenuListener
implements ActionListener {
    final SaveItem owner;

    SavePackageMenuListener(SaveItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Acts on the controller's current package; the owner is stored here but not read.
        JobPackageController.getInstance().saveCurrent();
    }
}
