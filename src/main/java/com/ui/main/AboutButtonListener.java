/*
 * Button listener of ABOUT, created by AboutItem; each click asks MainMenuActions to show the
 * about view, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutButtonListener
implements ActionListener {
    final AboutItem owner;

    AboutButtonListener(AboutItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainMenuActions.getInstance().showAbout();
    }
}
