/*
 * Keys for the popups NotificationPopups builds and caches, one per constant.
 */
package com.app.client.gui.components.factory;

public enum NotificationType {

    CFU,

    TRIAL,
    
    SESSION_SAVED

}
