/*
 * Button listener of EDIT, created by EditItem; each click calls editCurrent on
 * JobPackageController, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener
implements ActionListener {
    final EditItem owner;

    EditButtonListener(EditItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().editCurrent();
    }
}
