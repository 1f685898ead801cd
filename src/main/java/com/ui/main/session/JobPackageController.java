/*
 * Application-wide singleton that drives job package actions from the main window: creating one
 * from a bundled template, opening saved ones, editing, and saving and closing editor tabs. The
 * menu-level methods act on the frame given to setMainFrame and then fire ControlType.JPCHANGE on
 * the ActionEventBus. New and edited packages go through JobPackageDialog; opening runs
 * OpenJobPackageTask on a new thread with a progress listener; saving goes through
 * JobPackageFileDialogs, whose boolean result decides whether a tab is marked saved. Closing asks
 * about unsaved changes, then removes the tab's dispatcher and the tab.
 */
package com.ui.main.session;

import com.app.model.state.ControlType;
import com.app.client.services.persistence.jobs.JobPackageFileDialogs;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.ui.main.AppWindows;
import com.ui.main.DispatcherManager;
import com.app.client.gui.main.tabs.EditorTabbedPane;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.ui.tree.JobPackageDialog;
import com.app.desktop.gui.main.settings.SettingsSection;
import com.qualania.ui.state.ActionEventBus;
import com.qualania.ui.state.SessionHolder;
import com.app.core.ui.components.progress.DialogProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;
import com.app.client.config.AppInfo;
import com.app.desktop.model.DialogParent;
import com.app.model.download.DownloadContext;
import com.qualania.util.AppConfig;
import com.dradavex.darcy.desktop.gui.InjectorHolder;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.Component;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobPackageController {
	
	/**
	 * Package-visible so OpenJobPackageTask logs through it.
	 */
	static final Log log = LogFactory.getLog(JobPackageController.class);

	private static JobPackageController instance;	
	
	private final SessionHolder sessionHolder;
	/**
	 * Must be set before the menu-level methods and showDialog are used; showDialog throws a
	 * RuntimeException while it is null.
	 */
	private AppWindows mainFrame;
	
	/**
	 * Idempotent; a second call keeps the first instance. Must run before getInstance, which
	 * otherwise returns null.
	 */
	public static void init() {
		if(instance != null) {
			return;
		}
		instance = new JobPackageController();
	}
	
	public static JobPackageController getInstance() {
		return instance;
	}
	
	private JobPackageController() {
		sessionHolder = SessionHolder.getInstance();
	}
	
	public void setMainFrame(AppWindows mainFrame) {
		this.mainFrame = mainFrame;
	}
	
	public void newJobPackage() {
		newJobPackageDialog(mainFrame);
	}
	
	public void openSavedPackages() {
		openSavedPackages(mainFrame);
	}
	
	/**
	 * The dialog is modal, so JPCHANGE fires only after it closes; it also fires when no tab is
	 * current.
	 */
	public void editCurrent() {
		showEditDialog(mainFrame);
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}
	
	public void saveCurrent() {
		saveTab(mainFrame.getTabs(), false);
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}
	
	public void saveCurrentAs() {
		saveTab(mainFrame.getTabs(), true);
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}
	
	public void saveAll() {
		saveAllTabs(mainFrame.getTabs());
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}
	
	public void closeCurrent() {
		closeCurrentTab();
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}
	
	public void closeAll() {
		closeAllTabs(mainFrame.getTabs());
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}
	
	/**
	 * Each call deserializes the bundled template afresh and sets the configured download
	 * directory as the save path. If reading or parsing throws, the error is logged and shown, and
	 * no dialog is created.
	 */
	public JDialog newJobPackageDialog(DialogParent parent) {
			
		JobSerialization serialization = InjectorHolder.getInjector().getInstance(JobSerialization.class);
		
		SerializableJobPackage sjp = null;
		// try-with-resources closes the stream whether or not deserialization succeeds.
		try (InputStream is = getClass().getResourceAsStream("/templates/newJobPackage.djp")) {
			sjp = serialization.deserialize(is);
			
		} catch (Exception ex) {
			log.error("Cannot create a new Job Package.", ex);
			MessageDialogs.show(
					MessageType.ERROR,
					"Cannot create new Job Package.<br/>" + AppInfo.getApplicationName() +" may be corrupt. Please download a fresh version.",
					(String) null
			);
		}
			
		JDialog dialog = null;
		if(sjp != null){
			DownloadContext context = DownloadContext.create(sjp);
			context.setSavePath(AppConfig.getDownloadDirectory());
			dialog = showDialog(parent, context);
		}		
		return dialog;

	}
	
	/**
	 * Lets the user pick saved packages through the store's dialog and opens them as existing
	 * packages, not new ones.
	 */
	public void openSavedPackages(AppWindows mainFrame) {
		List jobPackages = getSavedJobPackages();
		openJobPackages(mainFrame, jobPackages, false);
	}
	
	/**
	 * Returns at once: the STARTED progress event is sent here, the packages open on a newly
	 * created thread, and the task sends STOPED when it ends.
	 */
	public void openJobPackages(
			AppWindows mainFrame,
			final List jobPackages,
			final boolean openAsNew
			) {
		final DialogProgressListener progress = new DialogProgressListener();
		
		progress.onProgress(new ProgressEvent(JobStatus.STARTED, "Opening Job Package..."));
		
		Runnable r = new OpenJobPackageTask(this, jobPackages, mainFrame, openAsNew, progress);
			
		Thread t = new Thread(r);
		t.start();
	}
	
	/**
	 * Wraps one context in a list and opens it in the frame set by setMainFrame.
	 */
	public void openJobPackage(DownloadContext context, boolean openAsNew) {
		List list = new ArrayList(1);
		list.add(context);
		openJobPackages(mainFrame, list, openAsNew);
	}
	
	public List getSavedJobPackages() {
		JobPackageFileDialogs store = JobPackageFileDialogs.getInstance();
		List contexts = store.openJobPackages(mainFrame);
		return contexts;
	}
	
	/**
	 * Edits the current tab's context itself in edit mode; returns null when no tab is current.
	 */
	public JDialog showEditDialog(DialogParent parent) {
		EditorWindow window = sessionHolder.getCurrent();
		if (window == null) {
			return null;
		}
		
		DownloadContext context = window.getContext();
		return showDialog(parent, context, true, null);
	}
	
	public JDialog showDialog(DialogParent parent, DownloadContext context) {		
		return showDialog(parent, context, false, null);
	}
	
	public JDialog showDialog(DialogParent parent, DownloadContext context, SettingsSection section) {
		return showDialog(parent, context, false, section);
	}
	
	/**
	 * A null context does nothing. The dialog is owned by mainFrame, and parent is only passed on
	 * to it; because the dialog is modal, setVisible blocks until OK or Cancel closes it.
	 */
	public JDialog showDialog(DialogParent parent, DownloadContext context, boolean doEdit, SettingsSection section) {
		
		if(context == null) {
			return null;
		}
		
		if (mainFrame != null) {		
			
			JobPackageDialog dialog = new JobPackageDialog(mainFrame, parent);
			dialog.applyJobPackage(context);
			
			if(section != null) {
				dialog.selectSection(section);
			}
			
			// Edit mode is switched on before the dialog shows, so OK applies to this package.
			if(doEdit) {
				dialog.setEditMode();
			}
			
			dialog.setVisible(true);
		}
		else {
			throw new RuntimeException("No parent component defined.");
		}
		return null;
	}
	
	/**
	 * idx counts only EditorWindow components, so the n-th editor selects tab index n before it is
	 * saved. A failed save leaves that tab unmarked and the loop goes on with the rest.
	 */
	public void saveAllTabs(EditorTabbedPane tabs) {
		int cnt = tabs.getComponentCount();
		
		if(cnt == 0) {
			return;
		}
		
		int idx = 0;
		for(int i = 0; i < cnt; i++) {
			Component comp = tabs.getComponent(i);
			if(comp instanceof EditorWindow) {
				tabs.setSelectedIndex(idx);
				idx++;
				
				EditorWindow window = (EditorWindow)comp;
				if(saveJobPackage(
						window.getContext(),
						false))
				{
					// The tab drops its unsaved mark only when the store reports a successful save.
					tabs.markTabSaved(window.getId());
				}
			}
		}
	}

	/**
	 * Acts on the session's current tab rather than the pane's selection; explicitSaveAs is passed
	 * through to the store.
	 */
	public void saveTab(EditorTabbedPane tabs, boolean explicitSaveAs) {
		
		EditorWindow window = sessionHolder.getCurrent();
		if (window == null) {
			return;
		}
		
		DownloadContext context = window.getContext();
		
		if(saveJobPackage(context, explicitSaveAs)) {
			tabs.markTabSaved(context.getId());
		}
	}
	
	/**
	 * Returns the store's result, with the main frame as the dialog owner.
	 */
	public boolean saveJobPackage(DownloadContext ctx, boolean explicitSaveAs) {		
		JobPackageFileDialogs store = JobPackageFileDialogs.getInstance();
		return store.saveJobPackage(mainFrame, ctx, explicitSaveAs);
	}

	/**
	 * Takes components from the front: after each successful close idx goes back to 0, because
	 * removal shifts the later tabs down, and the first close the user refuses stops the loop.
	 * With two saved editor tabs, the first pass closes one, the second closes the other, and the
	 * third finds no components. cnt caps the passes at the starting count plus one.
	 */
	public void closeAllTabs(EditorTabbedPane tabs) {

		int cnt = tabs.getComponentCount();
		
		if(cnt == 0) {
			return;
		}
		
		int idx = 0;
		while(cnt >= 0 && idx < tabs.getComponentCount()) {
			Component comp = tabs.getComponent(idx);
			cnt--;
			idx++;
			
			if(comp instanceof EditorWindow) {
				tabs.setSelectedIndex(0);
				boolean closed = closeTab((EditorWindow)comp);
				if(closed) {
					idx = 0;
				}
				else {
					break;
				}
			}
		}
	}
	
	/**
	 * False when no tab is current or the user keeps it open.
	 */
	public boolean closeCurrentTab() {
		EditorWindow window = sessionHolder.getCurrent();
		if (window == null) {
			return false;
		}
		return closeTab(window);
	}
	
	/**
	 * For an unsaved package, Yes saves and closes only if the context then reports saved, No
	 * closes without saving, and any other answer keeps the tab. A tab that closes has its
	 * dispatcher removed through DispatcherManager before the tab leaves the main window's pane.
	 */
	public boolean closeTab(EditorWindow window) {
		boolean closed = false;
		if(window.getContext().isSaved() == false) {
			// The name is quoted, or left empty when the context or its package is missing.
			String jpName = "";
			if(window.getContext() != null && window.getContext().getJobPackage() != null) {
				jpName = "\"" + window.getContext().getJobPackage().getName() + "\"";
			}
			
			int retValue = MessageDialogs.show(
					MessageType.SAVE,
					"Job Package " + jpName + " has been modified.<br/>Save changes?",
					(String)null
			);
			
			if(retValue == JOptionPane.YES_OPTION) {
				saveJobPackage(window.getContext(),	false);
				closed = window.getContext().isSaved();
			}
			else if(retValue == JOptionPane.NO_OPTION){
				closed = true;
			}
			else {
				closed = false;
			}
			
		}
		else {
			closed = true;
		}
		
		if(closed == false) {
			return false;
		}
		
		DispatcherThread dispatcherThread = (DispatcherThread)window.getDispatcher();
		DispatcherManager.getInstance().removeDispatcher(
				dispatcherThread,
				window.getDispatcherId(),
				true
		);
		
		AppWindows mainFrame = AppWindows.getInstance();
		mainFrame.getTabs().removeTabById(window.getId());
		
		// Requests garbage collection after the tab and its dispatcher are released.
		System.gc();
		
		return true;
	}	
}
