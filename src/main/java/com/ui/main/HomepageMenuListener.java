package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the homepage through MainMenuActions, just as HomepageButtonListener does; the event is not
 * read.
 */
class HomepageMenuListener
implements ActionListener {
    final HomepageItem owner;

    HomepageMenuListener(HomepageItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Looked up when clicked, so constructing this listener does not touch MainMenuActions.
        MainMenuActions.getInstance().openHomepage();
    }
}
