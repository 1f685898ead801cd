/*
 * Builds the main window's menu bar from JobAction constants. Each item gets the action's text,
 * menu listener and name, and is registered with the toolbar state manager so its enabled state
 * follows the toolbar. An item borrows a key accelerator from the matching toolbar action when
 * there is one.
 */
package com.app.client.gui.main.menu;

import com.app.client.gui.main.toolbar.ToolBarAction;
import com.qualania.ui.state.ToolbarStateManager;
import com.ui.main.JobAction;

import com.alee.managers.hotkey.HotkeyData;

import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The menu bar of the main window: one item per JobAction. The items follow the same enabled
 * states as the toolbar, and carry the toolbar's hotkeys as accelerators.
 */
public class MainMenuBar extends JMenuBar {

    private static final long serialVersionUID = 1L;

    public MainMenuBar() {
        JMenu job = createMenu("Job");
        addItems(job, JobAction.NEW, JobAction.NEW_BATCH_PROCESS, JobAction.OPEN, JobAction.EDIT);
        job.addSeparator();
        addItems(job, JobAction.SAVE, JobAction.SAVE_AS, JobAction.SAVE_ALL);
        job.addSeparator();
        addItems(job, JobAction.CLOSE, JobAction.CLOSE_ALL);
        job.addSeparator();
        addItems(job, JobAction.LOAD_SESSION, JobAction.SAVE_SESSION);
        job.addSeparator();
        addItems(job, JobAction.EXIT);

        JMenu run = createMenu("Run");
        addItems(run, JobAction.JOBS_START, JobAction.JOBS_PAUSE, JobAction.JOBS_STOP);
        run.addSeparator();
        addItems(run, JobAction.CLEAR_TABLES, JobAction.LAST_STATISTICS);

        JMenu tools = createMenu("Tools");
        addItems(tools, JobAction.REGEX_EDITOR);

        JMenu help = createMenu("Help");
        addItems(help, JobAction.HOMEPAGE, JobAction.CHECK_FOR_UPDATES, JobAction.LICENSE_INFO);
        help.addSeparator();
        addItems(help, JobAction.ABOUT);
    }

    private JMenu createMenu(String text) {
        JMenu menu = new JMenu(text);
        // Each menu is added to the bar as it is created, so menus appear in call order: Job, Run,
        // Tools, Help.
        add(menu);
        return menu;
    }

    private void addItems(JMenu menu, JobAction... actions) {
        for (JobAction action : actions) {
            JMenuItem item = new JMenuItem(action.getText());
            // The constant's name, for example "SAVE_AS", becomes the component name.
            item.setName(action.name());
            item.addActionListener(action.getMenuListener());

            HotkeyData hotkey = getHotkey(action);
            if (hotkey != null) {
                item.setAccelerator(hotkey.getKeyStroke());
            }

            // Registered under its action, the same key the toolbar's state handling uses.
            ToolbarStateManager.getInstance().registerComponent(action, item);
            menu.add(item);
        }
    }

    /**
     * The hotkey of the toolbar button that runs the given action, or null.
     */
    private HotkeyData getHotkey(JobAction action) {
        // Toolbar actions are checked in declaration order, and the first one with a hotkey whose
        // commands include the action wins; those without a hotkey are skipped.
        for (ToolBarAction toolBarAction : ToolBarAction.values()) {
            if (toolBarAction.getHotkey() != null
                    && Arrays.asList(toolBarAction.getCommands()).contains(action)) {
                return toolBarAction.getHotkey();
            }
        }
        // Actions on no toolbar button with a hotkey get no accelerator.
        return null;
    }
}
