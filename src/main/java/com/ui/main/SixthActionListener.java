package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the about view through MainMenuActions, just as FifthActionListener does; the event is not
 * read.
 */
class SixthActionListener
implements ActionListener {
    final AboutItem owner;

    SixthActionListener(AboutItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainMenuActions.getInstance().showAbout();
    }
}
