/*
 * Button listener of HOMEPAGE, created by HomepageItem; each click asks MainMenuActions to open
 * the homepage, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HomepageButtonListener implements ActionListener {
    final HomepageItem owner;

    HomepageButtonListener(HomepageItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainMenuActions.getInstance().openHomepage();
    }
}
