/*
 * Names each stored setting; AppConfig reads and writes under getLabel(), so the label, not the
 * constant name, is the key in the store, and changing a label loses values saved under the old
 * one.
 */
package com.app.client.config;

public enum ConfigKey {
    APPLICATION_TITLE("title"),
    APPLICATION_VERSION("version"),
    START_REMEMBER_SIZE("start.rmbrs"),
    START_IS_MAXIMIZED("start.imax"),
    START_WIDTH("start.wdth"),
    START_HEIGHT("start.hgth"),
    LAST_DIR("lastdir"),
    ELAST_DIR("elastdir"),

    EAF("eaf"),
    EOP("eop"),
    TUTORIAL("tutorial");

    private String label = null;

    private ConfigKey(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
