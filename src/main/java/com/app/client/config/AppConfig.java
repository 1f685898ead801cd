/*
 * Wraps one injected ApplicationConfiguration behind static accessors keyed by ConfigKey labels.
 * load() must run first, since every accessor reads through the single instance and fails with a
 * NullPointerException while it is still null. Values are kept as strings and parsed on each read,
 * and save() copies the application identity and the window state into the store before persisting
 * it.
 */
package com.app.client.config;

import com.dradavex.darcy.desktop.gui.InjectorHolder;
import com.ui.main.AppWindows;

import de.phleisch.app.itsucks.configuration.ApplicationConfiguration;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppConfig {

    private static AppConfig instance = null;
    private static final Log LOG = LogFactory.getLog(AppConfig.class);

    private ApplicationConfiguration configuration = null;

    public static void load() {
        if (instance != null) {
            return;
        }
        instance = new AppConfig();
    }

    private AppConfig() {
        configuration = InjectorHolder.getInjector().getInstance(ApplicationConfiguration.class);
        configuration.getValue("");
    }

    protected ApplicationConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Returns -1 both when the key is missing and when its text is not an integer, e.g. "12a", so
     * a stored "-1" looks the same as no value.
     */
    public static int getInt(ConfigKey key) {
        final String sVal = getString(key);
        if (sVal == null) {
            return -1;
        }

        try {
            return Integer.parseInt(sVal);
        } catch (final NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Only the text "true", in any letter case, gives true; a missing key (null) or any other text
     * gives false.
     */
    public static boolean getBoolean(ConfigKey key) {
        final String sVal = AppConfig.getString(key);

        try {
            // this returns false for any invalid value.
            return Boolean.parseBoolean(sVal);
        } catch (final Exception e) {
            return false;
        }
    }

    public static String getString(ConfigKey key) {
        return instance.getConfiguration().getValue(key.getLabel());
    }

    /**
     * The value is stored through String.valueOf, so true becomes "true" and 800 becomes "800",
     * which is the form getBoolean and getInt parse back.
     */
    public static void setValue(ConfigKey key, Object storeValue) {
        final ApplicationConfiguration config = instance.getConfiguration();
        config.setValue(key.getLabel(), String.valueOf(storeValue));
    }

    public static File getUserDirectory() {
        return instance.getConfiguration().getUserDirectory();
    }

    public static File getGlobalWorkDirectory() {
        return instance.getConfiguration().getGlobalWorkDirectory();
    }

    /**
     * AppInfo.getInstance() must have run, because the first line reads the application id through
     * it and fails with a NullPointerException otherwise.
     */
    public static void save() {
        AppConfig.setValue(ConfigKey.APPLICATION_TITLE, AppInfo.getApplicationId());
        AppConfig.setValue(ConfigKey.APPLICATION_VERSION, AppInfo.getApplicationVersion());
        AppConfig.setValue(ConfigKey.START_REMEMBER_SIZE, "true");
        AppConfig.setValue(ConfigKey.START_IS_MAXIMIZED, AppWindows.getInstance().getExtendedState() == Frame.MAXIMIZED_BOTH);

        final Dimension size = AppWindows.getInstance().getBounds().getSize();
        AppConfig.setValue(ConfigKey.START_WIDTH, Double.valueOf(size.getWidth()).intValue());
        AppConfig.setValue(ConfigKey.START_HEIGHT, Double.valueOf(size.getHeight()).intValue());

        // A failing save is only logged; the caller is not told, and the values set above stay in
        // the in-memory configuration.
        try {
            instance.getConfiguration().save();
        } catch (final Exception e) {
            LOG.error("Cannot save " + AppInfo.getApplicationName() + " configuration file: " + e.getMessage());
        }
    }
}
