/*
 * Calls HistoryOpener.open with the main window when pressed; NotificationPopups attaches it to
 * the History button of the session-saved popup.
 */
package com.app.client.gui.components.factory;

import com.ui.main.AppWindows;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.app.client.gui.actions.menu.history.HistoryOpener;

class HistoryListener implements ActionListener {

    final NotificationPopups owner;

    HistoryListener(NotificationPopups owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        HistoryOpener.open(AppWindows.getMainWindow());
    }
}
