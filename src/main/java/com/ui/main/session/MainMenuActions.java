/*
 * Singleton behind simple main-menu commands, each handed to a helper: clearing the current
 * editor, history, the regex editor, the homepage, the update check and the About dialog. init
 * must run before getInstance returns an instance, and setMainFrame before clearCurrentTab or
 * openHistory use the frame.
 */
package com.ui.main.session;

import com.app.desktop.gui.common.tools.about.AboutDialog;
import com.app.client.gui.actions.menu.history.HistoryOpener;
import com.zenvodex.editor.RegexEditorDialog;
import com.app.client.gui.actions.menu.update.UpdateActions;
import com.ui.main.AppWindows;
import com.app.client.ui.main.tabs.EditorWindow;
import com.qualania.util.AppConfig;
import com.qualania.util.Utilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MainMenuActions {
	
	private static final Log log = LogFactory.getLog(MainMenuActions.class);

	private static MainMenuActions instance;	
	
	private AppWindows mainFrame;
	
	public static void init() {
		if(instance != null) {
			return;
		}
		instance = new MainMenuActions();
	}
	
	public static MainMenuActions getInstance() {
		return instance;
	}
	
	private MainMenuActions() {
	
	}
	
	public void setMainFrame(AppWindows mainFrame) {
		this.mainFrame = mainFrame;
	}
	
	/**
	 * Does nothing when there is no current editor.
	 */
	public void clearCurrentTab() {
		EditorWindow window = mainFrame.getCurrentEditor();
		if(window == null) {
			return;
		}
		window.clear();
	}

	/**
	 * Opens the history dialog.
	 */
	public void openHistory() {
		HistoryOpener.open(mainFrame);
	}
	
	/**
	 * Opens the regex editor.
	 */
	public void openRegexEditor() {
		RegexEditorDialog.showEditor();
	}
	
	public void openHomepage() {
		// Opens the configured contact URI through Utilities.browse.
		Utilities.browse(AppConfig.getContactUri());
	}
	
	public void checkForUpdates() {
		UpdateActions.checkForUpdates();
	}
	
	public void showAbout() {
		AboutDialog.show();
	}
}
