/*
 * Defines toolbar commands as constants. Each constant bundles a label, an icon, an optional
 * hotkey, a tooltip and the JobAction values it maps to. ToolBarButton reads these getters to
 * build a button. The first command supplies the click listener, and every command registers the
 * button with the toolbar state manager. All icons are loaded through AppConfig.getIcon when the
 * enum class initializes, so every constant's icon lookup runs together on the first use of any
 * constant.
 */
package com.app.client.gui.main.toolbar;

import com.ui.main.JobAction;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.managers.hotkey.Hotkey;
import com.alee.managers.hotkey.HotkeyData;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * This enum contains all (necessary) toolbar actions.
 */
public enum ToolBarAction {

    /**
     * A null hotkey means ToolBarButton registers no keyboard shortcut. A null text would skip
     * setText.
     */
    CREATE_NEW("New", AppConfig.getIcon(IconResource.TOOLBAR_NEW_JP), Hotkey.CTRL_N, "Create a new Job Package.", JobAction.NEW),
    CREATE_NEW_BATCH("New...", AppConfig.getIcon(IconResource.TOOLBAR_NEW_JP), null, "Create a new Job Package...", JobAction.NEW_BATCH_PROCESS),
    OPEN("Open", AppConfig.getIcon(IconResource.TOOLBAR_OPEN), Hotkey.CTRL_O, "Open a Job Package file.", JobAction.OPEN),
    EDIT("Edit", AppConfig.getIcon(IconResource.TOOLBAR_EDIT), Hotkey.CTRL_E, "Edit current Job Package.", JobAction.EDIT),
    SAVE("Save", AppConfig.getIcon(IconResource.TOOLBAR_SAVE), Hotkey.CTRL_S, "Save current Job Package.", JobAction.SAVE),
    SAVE_ALL("Save All", AppConfig.getIcon(IconResource.TOOLBAR_SAVE_ALL), Hotkey.CTRL_SHIFT_S, "Save all current Job Packages.", JobAction.SAVE_ALL),
    /**
     * The control hotkeys are built from raw key strokes that use both Ctrl and Alt. For example,
     * START is Ctrl+Alt+S, which stays distinct from SAVE's Ctrl+SHIFT+S and from CREATE_NEW's
     * Ctrl+N.
     */
    START("", AppConfig.getIcon(IconResource.TOOLBAR_CTRL_START), new HotkeyData(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)), "Start processing current Job Package.", JobAction.JOBS_START),
    PAUSE("", AppConfig.getIcon(IconResource.TOOLBAR_CTRL_PAUSE), new HotkeyData(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)), "Pause processing current Job Package.", JobAction.JOBS_PAUSE),
    STOP("", AppConfig.getIcon(IconResource.TOOLBAR_CTRL_STOP), new HotkeyData(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)), "Stop processing current Job Package.", JobAction.JOBS_STOP),
    STATISTICS("Statistics", AppConfig.getIcon(IconResource.TOOLBAR_LAST_STATS), null, "View last statistics of this Job Package.", JobAction.LAST_STATISTICS),
    CFU("", AppConfig.getIcon(IconResource.TOOLBAR_CFU), null, "Check For Updates", JobAction.CHECK_FOR_UPDATES),
    SAVE_SESSION("", AppConfig.getIcon(IconResource.TOOLBAR_CFU), null, "Check For Updates", JobAction.SAVE_SESSION),
    LOAD_SESSION("", AppConfig.getIcon(IconResource.TOOLBAR_CFU), null, "Check For Updates", JobAction.LOAD_SESSION);

    private final String text;
    private final ImageIcon icon;
    private final HotkeyData hotkey;
    private final String tooltip;
    /**
     * This is the varargs array from the constructor. Every constant here passes exactly one
     * JobAction. ToolBarButton reads index 0 unconditionally, so an entry with no commands would
     * fail there with an index exception.
     */
    private final JobAction[] commands;

    ToolBarAction(String text, ImageIcon icon, HotkeyData hotkey, String tooltip, JobAction... commands) {
        this.text = text;
        this.icon = icon;
        this.hotkey = hotkey;
        this.tooltip = tooltip;
        this.commands = commands;
    }

    public String getText() {
        return text;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public HotkeyData getHotkey() {
        return hotkey;
    }

    public String getTooltip() {
        return tooltip;
    }

    /**
     * Returns the stored array itself, not a copy. Element 0 decides the button's click listener.
     */
    public JobAction[] getCommands() {
        return commands;
    }
}
