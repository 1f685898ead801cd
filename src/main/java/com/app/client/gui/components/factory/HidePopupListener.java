/*
 * Hides the update popup it was built with and then starts the update through UpdateActions;
 * NotificationPopups attaches it to the download button of that popup.
 */
package com.app.client.gui.components.factory;

import com.alee.managers.notification.WebNotificationPopup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.app.client.gui.actions.menu.update.UpdateActions;

class HidePopupListener implements ActionListener {

    final WebNotificationPopup popup;
    final NotificationPopups owner;

    HidePopupListener( NotificationPopups owner,  WebNotificationPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        popup.hidePopup();
        UpdateActions.runUpdate();
    }
}
