/*
 * Builds three notification popups once, stores them by NotificationType and shows them over the
 * main window on request. init must run before any getter or show, since each reads the static
 * instance. The popups are reused, so every show of a type displays the same object. The update
 * and session-saved popups carry buttons wired to HidePopupListener and HistoryListener, which
 * receive this instance as owner.
 */
package com.app.client.gui.components.factory;

import com.ui.main.AppWindows;
import com.app.client.config.AppInfo;
import com.alee.extended.panel.CenterPanel;
import com.alee.extended.panel.GroupPanel;
import com.alee.laf.button.WebButton;
import com.alee.managers.notification.DisplayType;
import com.alee.managers.notification.NotificationIcon;
import com.alee.managers.notification.NotificationManager;
import com.alee.managers.notification.WebNotificationPopup;

import java.awt.Dimension;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JLabel;

public class NotificationPopups {

    private static NotificationPopups instance = null;

    /**
     * Keys are NotificationType constants and values the popups built in registerPopups; the shown
     * code fills it only there.
     */
    private final Map cache;

    private Dimension preferredSize;

    public static void init() {
        instance = new NotificationPopups();
    }

    /**
     * Returns the cached popup without showing it, leaving display to the caller.
     */
    public static WebNotificationPopup getCfuPopup() {
        return (WebNotificationPopup) instance.cache.get(NotificationType.CFU);
    }


    public static WebNotificationPopup getTrialPopup() {
        return (WebNotificationPopup) instance.cache.get(NotificationType.TRIAL);
    }


    public static WebNotificationPopup getSessionSavedPopup() {
        return (WebNotificationPopup) instance.cache.get(NotificationType.SESSION_SAVED);
    }


    private NotificationPopups() {
        cache = new EnumMap<>(NotificationType.class);
        registerPopups();

    }


    private void registerPopups() {
        cache.put(NotificationType.CFU, createUpdatePopup());
        cache.put(NotificationType.TRIAL, createTrialPopup());
        cache.put(NotificationType.SESSION_SAVED,createSessionSavedPopup());
        NotificationManager.setDisplayType(DisplayType.flow);
    }

    public static void show(NotificationType type) {
        WebNotificationPopup popup = (WebNotificationPopup) instance.cache.get(type);
        // Setting flow display before each show keeps that mode in force even if it was changed
        // elsewhere since registration.
        NotificationManager.setDisplayType(DisplayType.flow);
        // registerPopups stores a popup for every NotificationType constant, so each type passed
        // here finds one.
        NotificationManager.showNotification(AppWindows.getMainWindow(), popup);

    }


    private WebNotificationPopup createUpdatePopup() {
        WebNotificationPopup popup = new WebNotificationPopup();
        popup.setIcon(NotificationIcon.warning);

        String msg = "A new version of " + AppInfo.getApplicationName() + " is now available.";
        JLabel label = new JLabel(msg);
        WebButton btn = new WebButton("Click Here to download it...");
        btn.setRolloverDecoratedOnly(true);
        btn.setDrawFocus(false);
        btn.setLeftRightSpacing(0);
        btn.setBoldFont();
        // Pressing the button hides this popup first and then runs the update.
        btn.addActionListener(new HidePopupListener(this, popup));
        CenterPanel centerPanel = new CenterPanel(btn, false, true);
        // The GroupPanel stacks the label above the centred button with a gap of 2, since its
        // horizontal flag is false.
        GroupPanel group = new GroupPanel(2, false, label, centerPanel);
        popup.setContent(group);

        return popup;
    }


    private WebNotificationPopup createTrialPopup() {
        WebNotificationPopup popup = new WebNotificationPopup();
        popup.setIcon(NotificationIcon.warning);

        // The br tags split the message over three lines inside the HTML label.
        String msg = "<html>You are running a <b>TRIAL</b> version <br/> of <b>" + AppInfo.getApplicationName() + "</b>.<br/></html>";
        String version = "<html><br/><b>" + AppInfo.getApplicationName() + "</b> has feature limitations.</html>";
        JLabel label = new JLabel(msg);
        JLabel v = new JLabel(version);

        // A fixed preferred height of 200 leaves room for the two multi-line HTML labels.
        popup.setPreferredHeight(200);

        GroupPanel group = new GroupPanel(2, false, label, v);
        popup.setContent(group);

        return popup;
    }


    private WebNotificationPopup createSessionSavedPopup(){
        WebNotificationPopup popup = new WebNotificationPopup();
        popup.setIcon(NotificationIcon.information);

        // The entity -&gt; renders as an arrow, so the label reads Job -> History.
        JLabel label = new JLabel("<html>The Session was successfully saved.<br/>You can load it from the Job -&gt; History menu.</html>");
        WebButton btn = new WebButton("History...");
        btn.setRolloverDecoratedOnly(true);
        btn.setDrawFocus(false);
        btn.setLeftRightSpacing(0);
        btn.setBoldFont();
        // Unlike the update button, this one opens the history without hiding the popup.
        btn.addActionListener(new HistoryListener(this));
        CenterPanel centerPanel = new CenterPanel(btn, false, true);
        GroupPanel group = new GroupPanel(2, false, label, centerPanel);
        popup.setContent(group);

        return popup;
    }

}
