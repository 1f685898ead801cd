package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the current job package, just as CloseButtonListener does; the event is not read.
 */
class CloseMenuListener
implements ActionListener {
    /**
     * Stored only; closeCurrent is called without it, so the item never reaches the controller.
     */
    final CloseItem owner;

    CloseMenuListener(CloseItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().closeCurrent();
    }
}
