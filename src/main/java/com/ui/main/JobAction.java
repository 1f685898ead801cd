/*
 * Binds each of the 22 main-window actions to its display text and a JobActionHandler, and each
 * handler is built once, when its constant is created. Callers ask a constant for its text and for
 * fresh listeners, which the handler builds on request.
 */
package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Every user action of the main window, with the listeners of its toolbar button and menu item.
 */
public enum JobAction {
    NEW(new NewPackageItem(), "New"),
    /**
     * InactiveItem makes both listeners of this action do nothing when fired.
     */
    NEW_BATCH_PROCESS(new InactiveItem(), "New..."),
    OPEN(new OpenSavedPackagesItem(), "Open..."),
    EDIT(new EditItem(), "Edit..."),
    SAVE(new SaveItem(), "Save"),
    SAVE_AS(new SaveAsItem(), "Save As..."),
    SAVE_ALL(new SaveAllItem(), "Save All"),
    CLOSE(new CloseItem(), "Close"),
    CLOSE_ALL(new CloseAllItem(), "Close All"),
    /**
     * Shown as "History..."; HistoryControls routes it to the history view.
     */
    LOAD_SESSION(new HistoryControls(), "History..."),
    SAVE_SESSION(new SaveSessionItem(), "Save Session"),
    EXIT(new ExitItem(), "Exit"),
    JOBS_START(new StartControls(), "Start"),
    JOBS_PAUSE(new PauseControls(), "Pause"),
    JOBS_STOP(new StopControls(), "Stop"),
    CLEAR_TABLES(new ClearTablesControls(), "Clear"),
    LAST_STATISTICS(new StatisticsControls(), "Statistics"),
    REGEX_EDITOR(new RegexEditorControls(), "Regular Expressions Editor..."),
    HOMEPAGE(new HomepageItem(), "Homepage"),
    CHECK_FOR_UPDATES(new CheckUpdatesItem(), "Check for Updates"),
    LICENSE_INFO(new LicenseInfoItem(), "License Info..."),
    ABOUT(new AboutItem(), "About");

    private final JobActionHandler handler;
    private final String text;

    private JobAction(JobActionHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Each call builds a new listener through the handler, so a caller that later removes it must
     * keep the instance it registered.
     */
    public ActionListener getActionListener() {
        return handler.createButtonListener();
    }

    public ActionListener getMenuListener() {
        return handler.createMenuListener();
    }
}
