package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves all open job packages, just as SaveAllButtonListener does; the event is not read.
 */
class SaveAllMenuListener
implements ActionListener {
    /**
     * Stored but never read here; the save goes through the JobPackageController singleton.
     */
    final SaveAllItem owner;

    SaveAllMenuListener(SaveAllItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().saveAll();
    }
}
