/*
 * Pop-over message kinds; each constant holds an icon resource that createPopOver() resolves
 * through AppConfig.
 */
package com.app.client.gui.components.factory;

import com.app.desktop.ui.components.MessagePopOver;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

/**
 * Kinds of pop-over message, each shown with its own icon.
 */
public enum MessageType {

    INFO(IconResource.MESSAGE_INFO),
    WARNING(IconResource.MESSAGE_WARNING),
    ERROR(IconResource.MESSAGE_ERROR);

    private final IconResource icon;

    MessageType(IconResource icon) {
        this.icon = icon;
    }

    /**
     * Returns a new pop-over on every call, so instances are not shared.
     */
    public MessagePopOver createPopOver() {
        return new MessagePopOver(AppConfig.getIcon(icon));
    }

}
