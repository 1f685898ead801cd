/*
 * Button handler that asks the shared session controller to save the current session; the
 * controller does the work on a background thread.
 */
package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveSessionButtonListener implements ActionListener {
    final SaveSessionItem owner;

    SaveSessionButtonListener(SaveSessionItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SessionController.getInstance().saveCurrentSession();
    }
}
