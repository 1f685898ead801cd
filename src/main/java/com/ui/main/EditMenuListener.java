package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits the current job package, just as EditButtonListener does; the event is not read.
 */
class EditMenuListener
implements ActionListener {
    final EditItem owner;

    EditMenuListener(EditItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Looked up per event, so creating the listener does not touch JobPackageController.
        JobPackageController.getInstance().editCurrent();
    }
}
