/*
 * Button listener of SAVE_ALL, created by SaveAllItem; each click calls saveAll on
 * JobPackageController, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllButtonListener implements ActionListener {
    final SaveAllItem owner;

    SaveAllButtonListener(SaveAllItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().saveAll();
    }
}
