/*
 * Names interface texts by their resource bundle keys and looks each one up in AppInfo's bundle at
 * the moment it is asked for.
 */
package com.app.client.config;

public enum Messages {
    DIALOG_STATISTICS_SAVE_SESSION("diag.stats.session.save"),
    TOOLBAR_CONTROLS_PROGRESS_NOTHING("toolbar.controls.progress.nothing"),
    TOOLBAR_CONTROLS_PROGRESS_RUNNING("toolbar.controls.progress.running"),
    TOOLBAR_CONTROLS_PROGRESS_PAUSED("toolbar.controls.progress.paused"),
    HISTORY_DELETE_ONE("history.delete.one"),
    HISTORY_DELETE_MANY("history.delete.many"),
    JP_TABLE_FILTER_TIP("jp.table.filter.tip"),
    JP_TABLE_CLEAR_TIP("jp.table.clear.tip");

    private final String key;

    Messages(String key) {
        this.key = key;
    }

    public String getString() {
        return AppInfo.getResourceBundle().getString(key);
    }

    /**
     * The bundle text is used as a String.format pattern, e.g. "%s items" with "3" gives "3
     * items"; a key missing from the bundle throws MissingResourceException.
     */
    public String format(String... args) {
        String format = AppInfo.getResourceBundle().getString(key);
        return String.format(format, args);
    }

}
