package com.app.client.gui.main.tabs;

import com.app.client.ui.main.tabs.EditorWindow;
import com.app.model.download.DownloadContext;
import com.ui.main.AppWindows;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The main window's tabs, one EditorWindow per open job package, each with its TabComponent as
 * header.
 */
public class EditorTabbedPane extends JTabbedPane {

	public EditorTabbedPane(AppWindows owner) {
	}

	/**
	 * Opens the package in a new tab and selects it. Tabs are built on the event thread, also when
	 * a package is opened from another thread.
	 */
	public void addJobPackageTab(final DownloadContext context) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				EditorWindow window = new EditorWindow(context);
				addTab(context.getName(), window);
				// The tab has an index only after addTab, so the header is set afterwards.
				setTabComponentAt(indexOfComponent(window), window.getTabComponent());
				setSelectedComponent(window);
			}
		};
		// On the event thread the task runs directly; invokeAndWait called from that thread throws
		// an Error.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException e) {
			// When interrupted, the tab may not be opened; the flag is restored for the caller.
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			// A failure while building the tab reaches the caller unchecked, with the original
			// cause.
			throw new IllegalStateException("Cannot open the job package tab", e.getCause());
		}
	}

	/**
	 * True when some open package has unsaved changes.
	 */
	public boolean hasModifiedPackages() {
		for (int i = 0; i < getTabCount(); i++) {
			Component component = getComponentAt(i);
			// Tabs that are not an EditorWindow are ignored.
			if (component instanceof EditorWindow
					&& !((EditorWindow) component).getDownloadContext().isSaved()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Called after the package with this id has been saved: its tab header drops the unsaved
	 * mark. The tab stays open.
	 */
	public void markTabSaved(String id) {
		EditorWindow window = findTab(id);
		if (window != null) {
			window.getTabComponent().fireStateChanged();
		}
	}

	/**
	 * Called after the package with this id has been edited: its tab shows the new settings.
	 */
	public void updateTab(String id) {
		EditorWindow window = findTab(id);
		if (window != null) {
			window.showPackage();
		}
	}

	/**
	 * Closes the tab of the package with this id and releases what it holds.
	 */
	public void removeTabById(String id) {
		EditorWindow window = findTab(id);
		if (window != null) {
			// Removed first: cleanUp() expects the tab to be gone already.
			remove(window);
			window.cleanUp();
		}
	}

	private EditorWindow findTab(String id) {
		for (int i = 0; i < getTabCount(); i++) {
			Component component = getComponentAt(i);
			// A null id never matches a tab.
			if (component instanceof EditorWindow && id != null
					&& id.equals(((EditorWindow) component).getId())) {
				return (EditorWindow) component;
			}
		}
		return null;
	}
}
