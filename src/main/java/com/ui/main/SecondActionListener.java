package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the homepage through MainMenuActions, just as FirstActionListener does; the event is not
 * read.
 */
class SecondActionListener
implements ActionListener {
    final HomepageItem owner;

    SecondActionListener(HomepageItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainMenuActions.getInstance().openHomepage();
    }
}
