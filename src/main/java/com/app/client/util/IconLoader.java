/*
 * Static helper that passes icon lookups to AppConfig.getIconImage; the private constructor
 * prevents instances.
 */
package com.app.client.util;

import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Image;

/**
 * Gives the icons loaded by AppConfig.
 */
public class IconLoader {

    private IconLoader() {
    }

    public static Image getIconImage(IconResource icon) {
        return AppConfig.getIconImage(icon);
    }
}
