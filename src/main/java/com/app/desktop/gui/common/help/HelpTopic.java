/*
 * Lists the help topics the GUI can open, each pairing a display name with the id that HelpBinder
 * hands to the help broker. The extra indentation only groups sub-pages visually; the enum itself
 * is flat, and no constant refers to another.
 */
package com.app.desktop.gui.common.help;

/**
 * Help topics with their display names and help set ids.
 */
public enum HelpTopic {    

    OVERVIEW                                    ("Main",                                 "main"), 
    /**
     * JOB_PACKAGE_EDIT and JOB_PACKAGE_URL_INFO share the id "job package configuration", so both
     * open the same help topic while showing different names.
     */
    JOB_PACKAGE_EDIT                            ("Job Package Editor",                   "job package configuration"),
        JOB_PACKAGE_EDIT_BASIC_SETTINGS         ("Job Package Basic Settings",           "basic jb settings"),
    JOB_PACKAGE_EDIT_CONNECTION                 ("Job Package Connections",              "connection"),
        JOB_PACKAGE_EDIT_BASIC_CONNECTIONS_SETTINGS("Job Package Connections Settings",  "basic connections settings"),
        JOB_PACKAGE_EDIT_URLS_LIST              ("Job Package URL List",                 "edit urls list"),
        JOB_PACKAGE_EDIT_AUTH_SETTINGS          ("Job Package Authentication Settings",  "authentication settings"),
        JOB_PACKAGE_EDIT_COOKIES_SETTINGS       ("Job Package Cookies Settings",         "cookie settings"),
        JOB_PACKAGE_EDIT_HRC_SETTINGS           ("Job Package HTTP Response Settings",   "http response settings"),
        JOB_PACKAGE_EDIT_CUSTOM_RULES           ("Job Package Custom Rules Settings",    "custom rules"),
        JOB_PACKAGE_EDIT_SIMPLE_RULES           ("Job Package Simple Rules Settings",    "simple rules"),
        JOB_PACKAGE_EDIT_REQUEST_FILTERS        ("Job Package Request Filters Settings", "request filters"),
            DEFAULT_REQUEST_FILTERS_DIALOG      ("Default Request Filters",              "default request filters"),
        JOB_PACKAGE_EDIT_REPLY_CONTENT_FILTERS  ("Job Package Reply Content Filters Settings", "reply content filters"),

    JOB_PACKAGE_URL_INFO(                        "Job Package Configuration",              "job package configuration"),
    UTILITIES_REG_EXP_EDITOR                    ("Regular Expressions Editor",            "regular expressions editor"),
    UTILITIES_JP_HISTORY                        ("Job Package History",                   "history"),
    UTILITIES_JP_STATISTICS                     ("Job Package Statistics",                "job package statistics"),
    CHECK_FOR_UPDATES                           ("Check for updates",                     "check for updates");

    /**
     * Both are fixed at construction. name is for display and helpId picks the topic, so changing
     * an id changes which topic opens but not the label.
     */
    private final String name, helpId;

    HelpTopic(String name, String helpId) {
        this.name = name;
        this.helpId = helpId;
    }

    public String getName() {
        return name;
    }

    /**
     * HelpBinder.enableButtonHelp and enableKeyHelp pass this value to the broker as the topic id.
     */
    public String getHelpId() {
        return helpId;
    }

}
