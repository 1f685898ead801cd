package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs save-as for the current package, just as SaveAsButtonListener does; the event is not
 * read.
 */
class SaveAsMenuListener implements ActionListener {
    final SaveAsItem owner;

    SaveAsMenuListener(SaveAsItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Acts on the controller's current package; the owner is stored here but not read.
        JobPackageController.getInstance().saveCurrentAs();
    }
}
