package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the update check through MainMenuActions, just as CheckUpdatesButtonListener does; the
 * event is not read.
 */
class CheckUpdatesMenuListener
implements ActionListener {
    final CheckUpdatesItem owner;

    CheckUpdatesMenuListener(CheckUpdatesItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Resolved per event, not at construction, so building this listener needs no
        // MainMenuActions yet.
        MainMenuActions.getInstance().checkForUpdates();
    }
}
