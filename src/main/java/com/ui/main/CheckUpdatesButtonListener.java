/*
 * Button listener of CHECK_FOR_UPDATES, created by CheckUpdatesItem; each click starts the update
 * check in MainMenuActions, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckUpdatesButtonListener
implements ActionListener {
    final CheckUpdatesItem owner;

    CheckUpdatesButtonListener(CheckUpdatesItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainMenuActions.getInstance().checkForUpdates();
    }
}
