package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the about view through MainMenuActions, just as AboutButtonListener does; the event is not
 * read.
 */
class AboutMenuListener
implements ActionListener {
    final AboutItem owner;

    AboutMenuListener(AboutItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Looked up on every event rather than stored, so nothing is fixed at construction.
        MainMenuActions.getInstance().showAbout();
    }
}
