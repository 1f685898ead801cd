/*
 * Button listener of CLOSE, created by CloseItem; each click calls closeCurrent on
 * JobPackageController, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener
implements ActionListener {
    final CloseItem owner;

    CloseButtonListener(CloseItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().closeCurrent();
    }
}
