package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the current session through SessionController, just as SaveSessionButtonListener does; the
 * event is not read.
 */
class SaveSessionMenuListener implements ActionListener {
    final SaveSessionItem owner;

    SaveSessionMenuListener(SaveSessionItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Saves the whole session through SessionController, not one package through
        // JobPackageController as the other save listeners do.
        SessionController.getInstance().saveCurrentSession();
    }
}
