/*
 * Builds the one application toolbar as a lazily created singleton. init() creates it once and
 * returns early on later calls, and getInstance() returns null until init() has run. The
 * constructor adds buttons from ToolBarAction entries left to right and groups them with
 * separators. It embeds a JobControlPanel that wraps the start, pause and stop buttons, and pins
 * the update-check button to the far end.
 */
package com.app.client.gui.main.toolbar;

import com.app.client.gui.main.toolbar.controls.JobControlPanel;
import com.alee.laf.toolbar.WebToolBar;

import javax.swing.JButton;
import javax.swing.SwingConstants;

public class MainToolBar extends WebToolBar {

    private static MainToolBar instance;

    public static void init() {
        if (instance != null) {
            return;
        }

        instance = new MainToolBar();
    }

    public static MainToolBar getInstance() {
        return instance;
    }

    private MainToolBar() {
        super(SwingConstants.HORIZONTAL);
        initialize();
    }

    private void initialize() {
        addButton(ToolBarAction.CREATE_NEW, true);
        addButton(ToolBarAction.CREATE_NEW_BATCH, false);
        addButton(ToolBarAction.OPEN, true);
        addButton(ToolBarAction.EDIT, false);
        addSeparator();
        addButton(ToolBarAction.SAVE, true);
        addButton(ToolBarAction.SAVE_ALL, true);
        addSeparator();
        // START, PAUSE and STOP skip createButton, so no initial enabled flag is set on them.
        // Their state is handled by the panel's ProgressButton and ButtonPanel wrappers.
        JobControlPanel controlPanel = new JobControlPanel(
                new ToolBarButton(ToolBarAction.START),
                new ToolBarButton(ToolBarAction.PAUSE),
                new ToolBarButton(ToolBarAction.STOP));
        add(controlPanel);

        addSeparator();
        addButton(ToolBarAction.STATISTICS, true);

        // addToEnd places the button in WebToolBar's trailing area, after everything added with
        // add().
        addButtonToEnd(ToolBarAction.CFU, true);
    }
    private void addButton(ToolBarAction action, boolean state) {
        JButton button = createButton(action, state);
        add(button);
    }

    private void addButtonToEnd(ToolBarAction action, boolean state) {
        JButton button = createButton(action, state);
        addToEnd(button);
    }

    /**
     * state is the initial enabled flag. For example, CREATE_NEW_BATCH and EDIT are passed false,
     * so they appear disabled until something re-enables them.
     */
    private JButton createButton(ToolBarAction action, boolean state) {
        ToolBarButton button = new ToolBarButton(action);
        button.setEnabled(state);
        return button;
    }
}
