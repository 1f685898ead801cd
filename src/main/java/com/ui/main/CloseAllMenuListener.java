package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes all job packages, just as CloseAllButtonListener does; the event is not read.
 */
class CloseAllMenuListener
implements ActionListener {
    final CloseAllItem owner;

    CloseAllMenuListener(CloseAllItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Resolved when clicked, so constructing this listener does not touch
        // JobPackageController.
        JobPackageController.getInstance().closeAll();
    }
}
