/*
 * Lists every icon the interface uses, each tied to the classpath path of its image.
 * AppConfig.loadIcons walks all constants, resolves each path as a resource and caches the
 * resulting ImageIcon under the constant, so adding a constant is enough to have it loaded.
 */
package com.qualania.util;

/**
 * Enum Icon Resources.
 * 
 */
public enum IconResource {
    // ------------------------------[ Enum Values]
    TOOLBAR_NEW_JP("/images/toolbar/new-jp.png"),
    TOOLBAR_OPEN("/images/toolbar/open-jp.png"),
    TOOLBAR_EDIT("/images/toolbar/edit-jp.png"),
    TOOLBAR_SAVE("/images/toolbar/save-jp.png"),
    TOOLBAR_SAVE_ALL("/images/toolbar/save-all-jp.png"),
    TOOLBAR_CFU("/images/toolbar/cfu.png"), // Check For Updates
    TOOLBAR_CTRL_START("/images/toolbar/control-start.png"),
    TOOLBAR_CTRL_PAUSE("/images/toolbar/control-pause.png"),
    TOOLBAR_CTRL_STOP("/images/toolbar/control-stop.png"),
    TOOLBAR_LAST_STATS("/images/toolbar/last-stats.png"),
    
    MISC_OPERATION_SUCCESS_ICON("/images/icons/success.png"),
    MISC_OPERATION_FAILED_ICON("/images/icons/failed.png"),
    MISC_CROSS("/images/icons/cross.png"),
    
    MESSAGE_ERROR("/images/icons/message-error.png"),
    MESSAGE_QUESTION("/images/icons/message-question.png"),
    MESSAGE_WARNING("/images/icons/message-warning.png"),
    MESSAGE_INFO("/images/icons/message-info.png"),
    
    GO_DOWN("/images/icons/go-down.png"),
    GO_UP("/images/icons/go-up.png"),
    GO_PREVIOUS("/images/icons/go-previous.png"),
    GO_NEXT("/images/icons/go-next.png"),
    
    SEARCH_FIELD_ICON("/images/icons/search.png"),
    /**
     * Same path as the fallback image AppConfig returns before the icon cache is loaded.
     */
    HELP("/images/icons/help-icon.png"),
    INDEX("/images/icons/index.png"),
    /**
     * Unlike the others, this image sits at the classpath root rather than under /images.
     */
    APP_ICON("/icon.png"),
    
    EDITOR_TREE_ROOT("/images/icons/small-box.png"),
    TABLE_CLEAR("/images/icons/table-clear.png"),
    CANCEL("/images/icons/cancel.png"),

    NAVIGATION_NEXT("/images/icons/nav-next.png"),
    NAVIGATION_PREV("/images/icons/nav-prev.png"),

    COPY_SMALL("/images/icons/copy-clipboard16x16.png"),
    LINK_GO_SMALL("/images/icons/link-go16x16.png"),
    SMALL_ERROR("/images/icons/error.png"),
    SMALL_VALID("/images/icons/valid.png"),
    STATISTICS_SMALL("/images/icons/statistics16x16.png"),
    STATISTICS_MORE_SMALL("/images/icons/statistics-more16x16.png"),
    WARNING("/images/icons/warning.png"),
    OK("/images/icons/ok.png"),
    
    /**
     * The only JPEG entry; every other constant points at a PNG.
     */
    DIALOG_HEADER_LOGO("/images/dialog-header-logo.jpg"),
    
    CONFIGURATION("/images/icons/statuspanel-config.png"),
    FILES_QUEUE("/images/icons/statuspanel-queue.png"),
    FILES_PROGRESS("/images/icons/statuspanel-progress.png"),
    FILES_FINISHED("/images/icons/statuspanel-finished.png"),
    FILES_ALL("/images/icons/statuspanel-all.png"),
    FILES_SEO("/images/icons/statuspanel-magnifier.png"),
    
    JP_MEDIUM("/images/icons/jp24x24.png"),
    SESSION_SMALL("/images/icons/session16x16.png"),
    
    SESSION_MEDIUM("/images/icons/session24x24.png"),
    SIMPLE_CROSS("/images/icons/simple_cross1.png"),
    RE_RUN("/images/icons/re-run16x16.png"),
    
    /**
     * Every path must exist as a resource, because loadIcons passes the lookup result straight to
     * ImageIcon and a missing file stops loading.
     */
    CLOSE_TAB("/images/icons/close-tab.png"),
    CLOSE_TAB_HOVER("/images/icons/close-tab-hover.png");

    /**
     * Set once by the constructor; it begins with '/' so Class.getResource treats it as absolute.
     */
    private String path = null;

    private IconResource(String p) {
        this.path = p;
    }

    public String getPath() {
        return this.path;
    }
}
