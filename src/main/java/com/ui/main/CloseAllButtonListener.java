/*
 * Button listener of CLOSE_ALL, created by CloseAllItem; each click calls closeAll on
 * JobPackageController, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAllButtonListener
implements ActionListener {
    final CloseAllItem owner;

    CloseAllButtonListener(CloseAllItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().closeAll();
    }
}
