/*
 * Static holder for application-wide settings and caches. initDefaults fills the user agent,
 * update-check address, contact URI, title separator, empty suffix and download directory, while
 * loadIcons and initColors fill enum-keyed caches of images and colours. The plain getters return
 * null until initDefaults has run; the icon getters instead fall back to the help icon, and
 * getColor builds its cache on first use.
 */
package com.qualania.util;

import com.dradavex.darcy.desktop.gui.DarcyRipper;
import com.dradavex.util.UrlUtils;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class AppConfig {
    // ------------------------------[ Variable]
    private static String userAgent;

    private static String checkUrl;

    private static URI contactUri;

    /**
     * Keyed by IconResource; stays null until loadIcons, and the icon getters use that null as the
     * signal to fall back.
     */
    private static Map iconCache;

    private static Map colorCache;

    private static String titleSeparator;

    private static String emptySuffix;

    private static File downloadDirectory;

    private AppConfig() {
    }

    public static void initDefaults() {
        userAgent = "DarcyRipper[1]";

        checkUrl = "http://www.app-vendor.example/download/check.php";

        contactUri = UrlUtils.newURISilent("http://www.app-vendor.example/contact");

        titleSeparator = " - ";

        emptySuffix = "";

        // Resolves to the darcy-out folder inside the user's home directory, with a trailing
        // separator; the folder is not created here.
        downloadDirectory = new File(System.getProperty("user.home")
                + File.separatorChar + "darcy-out" + File.separatorChar);
    }

    public static File getDownloadDirectory() {
        return downloadDirectory;
    }

    public static void loadIcons() {
        // Icons are loaded once; later calls keep the existing cache.
        if (AppConfig.iconCache != null) {
            return;
        }

        AppConfig.iconCache = new EnumMap(IconResource.class);

        // Iterate over all available icons
        final IconResource[] values = IconResource.values();

        String curValue;
        URL image;
        for (IconResource icon : values) {
            curValue = icon.getPath();

            // Load icon
            image = DarcyRipper.class.getResource(curValue);
            // Paths in IconResource start with '/', so they resolve from the classpath root even
            // though lookup goes through DarcyRipper.class.
            AppConfig.iconCache.put(icon, new ImageIcon(image));
        }
    }

    public static ImageIcon getIcon(IconResource i) {
        if (AppConfig.iconCache == null) {
            // Before loadIcons any key yields a newly loaded help icon rather than null.
            return new ImageIcon(AppConfig.class.getResource("/images/icons/help-icon.png"));
        }
        return (ImageIcon) AppConfig.iconCache.get(i);
    }

    public static Image getIconImage(IconResource i) {
        if (AppConfig.iconCache == null) {
            return new ImageIcon(AppConfig.class.getResource("/images/icons/help-icon.png")).getImage();
        }
        return ((ImageIcon) AppConfig.iconCache.get(i)).getImage();
    }

    public static void initColors() {
        if (AppConfig.colorCache != null) {
            return;
        }

        AppConfig.colorCache = new EnumMap(UiColor.class);

        for (UiColor uiColor : UiColor.values()) {
            Color color = uiColor.getColor();
            // Entries declared with a Color are stored as is; the rest are built from their RGB
            // parts, so TABLE_ROW_ALT becomes new Color(238, 238, 238).
            if ( color != null )
            {
                AppConfig.colorCache.put(uiColor, color);
                continue;
            }

            color = new Color(uiColor.getRed(), uiColor.getGreen(),
                    uiColor.getBlue());

            AppConfig.colorCache.put(uiColor, color);
        }
    }

    public static Color getColor(UiColor i) {
        if (AppConfig.colorCache == null) {
            // Unlike the icon getters, colours initialise lazily on first request.
            AppConfig.initColors();
        }

        return (Color) AppConfig.colorCache.get(i);
    }

    public static String getUserAgent() {
        return AppConfig.userAgent;
    }
    
    public static String getCheckUrl() {
        return AppConfig.checkUrl;
    }

    public static URI getContactUri() {
        return AppConfig.contactUri;
    }

    public static JLabel createEmptyLabel() {
        return new JLabel("");
    }
    
    public static String getTitleSeparator() {
        return titleSeparator;
    }
    
    public static String getEmptySuffix() {
        return emptySuffix;
    }
}
