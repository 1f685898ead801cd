/*
 * Tests of the queue, transfer, finished and all job views of an EditorWindow. One HTTP server for
 * the whole class serves a tiny site: index.html links a.html and slow.bin, and every other path
 * gets a short paragraph. The server holds back slow.bin until the slow latch is released. Each
 * test opens a package on index.html through open, and may run it through SessionController. Table
 * rows are read through rows and counts, and clicks are sent as raw mouse events. After each test
 * the latch is released, the test waits for the dispatcher to be free, and everything is closed,
 * so tests start from an idle application.
 */
package com.app.client.ui.main.tabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.a.a.g.c.e.b.details.InfoPanel;
import com.alee.laf.text.WebTextField;
import com.app.core.ui.components.popup.ObjectPopupMenu;
import com.app.core.ui.components.table.PropertyTable;
import com.app.core.ui.main.jobs.table.FilterLabel;
import com.app.core.ui.main.jobs.table.JobListView;
import com.app.model.download.DownloadContext;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.sun.net.httpserver.HttpServer;
import com.ui.main.AppWindows;
import com.ui.main.DispatcherManager;
import com.ui.main.session.SessionController;


/**
 * The job tables of a package's tab, filled by a run through SessionController against a site on
 * 127.0.0.1 (index.html links a.html and slow.bin, which is held back until the test lets it go).
 */
class JobTablesTest {

	/**
	 * The site's base URL, including the chosen port. rows strips it, so views compare as bare
	 * file names.
	 */
	static String site;
	/**
	 * Written by the test thread and read by server threads, hence volatile. A count of 0 lets
	 * await return at once, so nothing is held back until a test installs a latch with a count of
	 * 1.
	 */
	static volatile CountDownLatch slow = new CountDownLatch(0);

	/**
	 * A fresh directory for each test, used as the package's save path.
	 */
	@TempDir
	File dir;

	@BeforeAll
	static void serve() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The port is known only after create, because 0 asked for any free one.
		site = "http://127.0.0.1:" + server.getAddress().getPort() + "/t/";
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			// Any path not ending in index.html, a.html and slow.bin included, gets the "<p>a</p>"
			// body.
			byte[] body = (path.endsWith("index.html") ? "<a href='a.html'>a</a><a href='slow.bin'>s</a>" : "<p>a</p>").getBytes();
			if (path.endsWith("slow.bin")) {
				try {
					// This server thread blocks until the test counts the latch down. If
					// interrupted, it restores the flag and still answers.
					slow.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			ex.getResponseHeaders().set("Content-Type", path.endsWith(".bin") ? "application/octet-stream" : "text/html");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		// Without an executor, HttpServer handles requests on its own single thread, so a held
		// slow.bin would block every other page. A cached pool gives each request its own thread,
		// and daemon threads do not keep the JVM alive.
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		}));
		server.start();
		// The application is started once and shared by all tests.
		RunningApp.start();
	}

	@AfterEach
	void closeTabsAndDialogs() throws Exception {
		// Releases any held slow.bin so that a running package can finish before the dispatcher
		// wait.
		slow.countDown();
		RunningApp.waitFor(() -> DispatcherManager.getInstance().isAvailable());
		RunningApp.closeAll();
	}

	/** Opens a new package on the site's index.html; with run, starts it and waits for its end. */
	EditorWindow open(boolean run) throws Exception {
		// Built from the application's template, then pointed at the site and at the test's
		// directory.
		DownloadContext context = DownloadContext.create(RunningApp.template());
		context.getFirstUrlJob().setUrl(new URL(site + "index.html"));
		context.setSavePath(dir);
		EditorWindow editor = RunningApp.onEdt(() -> {
			AppWindows.getMainWindow().open(context, true);
			return AppWindows.getMainWindow().getCurrentEditor();
		});
		if (run) {
			RunningApp.onEdt(() -> {
				SessionController.getInstance().start();
				return null;
			});
			// Finished means the dispatcher is free and all three jobs are in the finished view:
			// index.html, a.html and slow.bin.
			RunningApp.waitFor(() -> DispatcherManager.getInstance().isAvailable() && rows(editor.finishedView).size() == 3);
		}
		return editor;
	}

	/** The URLs shown by a view's table, in view order. */
	static List<String> rows(JobListView view) {
		List<String> urls = new ArrayList<>();
		for (int i = 0; i < view.table.getRowCount(); i++) {
			// Reads view column 1, so it assumes the default column order. site + "a.html" becomes
			// "a.html".
			urls.add(view.table.getValueAt(i, 1).toString().replace(site, ""));
		}
		return urls;
	}

	/**
	 * Compares the row count of all four views at once. Right after opening, for example,
	 * counts(e, 1, 0, 0, 1) expects only index.html, queued.
	 */
	static boolean counts(EditorWindow e, int queue, int transfer, int finished, int all) {
		return rows(e.queueView).size() == queue && rows(e.transferView).size() == transfer
				&& rows(e.finishedView).size() == finished && rows(e.allView).size() == all;
	}

	static void click(Component c, Rectangle at, int button, int count) {
		// The button mask is set for press and click but cleared for release, since no button is
		// held after it. All three events target the centre of the given cell.
		int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
			c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : mask,
					(int) at.getCenterX(), (int) at.getCenterY(), count, false, button));
		}
	}

	/** The items of the popup that a right-click on the row of the key shows; empty when none shows. */
	static List<String> popupOn(JTable table, String key) {
		// Clears any leftover menu so the selected path holds only the popup that this right-click
		// opens.
		MenuSelectionManager.defaultManager().clearSelectedPath();
		for (int row = 0; row < table.getRowCount(); row++) {
			// Matches the key in column 0 and right-clicks the value cell in column 1 of each
			// matching row.
			if (key.equals(table.getValueAt(row, 0))) {
				click(table, table.getCellRect(row, 1, true), MouseEvent.BUTTON3, 1);
			}
		}
		List<String> items = new ArrayList<>();
		for (MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
			// Each element of the selected path is treated as a popup menu, and the texts of its
			// items are collected.
			for (JMenuItem item : RunningApp.find((JPopupMenu) e, JMenuItem.class)) {
				items.add(item.getText());
			}
		}
		// Closes the popup so the next lookup starts from nothing.
		MenuSelectionManager.defaultManager().clearSelectedPath();
		return items;
	}

	@Test
	void jobsMoveBetweenTheViewsAsARunChangesTheirStatesAndClearEmptiesTheTables() throws Exception {
		EditorWindow editor = open(false);
		RunningApp.waitFor(() -> counts(editor, 1, 0, 0, 1));

		// Count 1 holds slow.bin back until the countDown below, so its job stays in the transfer
		// view.
		slow = new CountDownLatch(1);
		RunningApp.onEdt(() -> {
			SessionController.getInstance().start();
			return null;
		});
		// index.html and a.html are done, the job found for slow.bin is in progress
		RunningApp.waitFor(() -> counts(editor, 0, 1, 2, 3));
		assertEquals("[slow.bin]", RunningApp.onEdt(() -> rows(editor.transferView).toString()));
		// Clearing all tables is disabled while the run is active.
		assertFalse(RunningApp.onEdt(() -> RunningApp.menuItem("CLEAR_TABLES").isEnabled()));
		slow.countDown();
		RunningApp.waitFor(() -> DispatcherManager.getInstance().isAvailable() && counts(editor, 0, 0, 3, 3));

		// The first button in a view is its clear button.
		JButton clearThisTable = RunningApp.onEdt(() -> RunningApp.find(editor.finishedView, JButton.class).get(0));
		RunningApp.onEdt(() -> {
			assertTrue(clearThisTable.isEnabled());
			// The queue view is empty here, so its clear button is disabled.
			assertFalse(RunningApp.find(editor.queueView, JButton.class).get(0).isEnabled());
			clearThisTable.doClick();
			return null;
		});
		// Clearing the finished view leaves the all view's three rows in place.
		RunningApp.waitFor(() -> counts(editor, 0, 0, 0, 3) && !clearThisTable.isEnabled());
		RunningApp.onEdt(() -> {
			assertTrue(RunningApp.menuItem("CLEAR_TABLES").isEnabled());
			RunningApp.menuItem("CLEAR_TABLES").doClick();
			return null;
		});
		// Clearing all tables, enabled now that the run has ended, empties the all view too.
		RunningApp.waitFor(() -> counts(editor, 0, 0, 0, 0));
	}

	@Test
	void aFilterNarrowsATableClearFilterRestoresItAndColumnsSort() throws Exception {
		// The all view's tab is selected so that the filter label can be showing.
		EditorWindow editor = open(true);
		RunningApp.onEdt(() -> {
			JobListView all = editor.allView;
			((JTabbedPane) all.getParent()).setSelectedComponent(all);
			WebTextField search = RunningApp.find(all, WebTextField.class).get(0);
			// The filter follows a key release, so each text is set and then followed by a
			// KEY_RELEASED event.
			for (String typed : new String[] { "a.html", "a.html(" }) {
				// "a.html(" is no regular expression yet: the last filter stays
				search.setText(typed);
				search.dispatchEvent(new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
				assertEquals("[a.html]", rows(all).toString());
			}
			FilterLabel label = RunningApp.find(all, FilterLabel.class).get(0);
			assertTrue(label.isShowing());
			// The label's text is split across two child labels, so the two parts are joined.
			assertEquals("Filtered by URL: a.html", ((JLabel) label.getComponent(0)).getText() + ((JLabel) label.getComponent(1)).getText());
			RunningApp.find(label, JButton.class).get(0).doClick();
			assertEquals(3, rows(all).size());
			assertEquals("", search.getText());
			assertFalse(label.isShowing());

			// Sorts by every column once, then toggles column 1 to ascending and then to
			// descending. For example, ascending gives a.html, index.html, slow.bin.
			for (int column = 0; column < all.table.getColumnCount(); column++) {
				all.table.getRowSorter().toggleSortOrder(column);
			}
			all.table.getRowSorter().toggleSortOrder(1);
			assertEquals("[a.html, index.html, slow.bin]", rows(all).toString());
			all.table.getRowSorter().toggleSortOrder(1);
			assertEquals("[slow.bin, index.html, a.html]", rows(all).toString());
			return null;
		});
	}

	@Test
	void filteredTablesEmptyWithTheirClearButtons() throws Exception {
		EditorWindow editor = open(true);
		RunningApp.onEdt(() -> {
			// the all view's button removes its rows at once, the finished view's queues a clear
			for (JobListView view : new JobListView[] { editor.allView, editor.finishedView }) {
				// "html" keeps index.html and a.html, which is 2 rows in both views.
				view.filterByUrl("html");
				assertEquals(2, rows(view).size());
				RunningApp.find(view, JButton.class).get(0).doClick();
			}
			return null;
		});
		RunningApp.waitFor(() -> counts(editor, 0, 0, 0, 0));
	}

	@Test
	void aFilterKeepsToTheUrlColumnAfterTheColumnsAreMoved() throws Exception {
		EditorWindow editor = open(false);
		RunningApp.waitFor(() -> counts(editor, 1, 0, 0, 1));
		RunningApp.onEdt(() -> {
			JTable all = editor.allView.table;
			// the user drags the State column behind the URL column
			all.moveColumn(0, 1);
			editor.allView.filterByUrl("index");
			assertEquals(1, all.getRowCount());
			assertEquals(site + "index.html", all.getValueAt(0, 0).toString());
			return null;
		});
	}

	@Test
	void aSelectedFinishedJobShowsItsDetailsWithTheirPopupAndADoubleClickItsUrlInfo() throws Exception {
		EditorWindow editor = open(true);
		RunningApp.onEdt(() -> {
			((JTabbedPane) editor.finishedView.getParent()).setSelectedComponent(editor.finishedView);
			JTable finished = editor.finishedView.table;
			// Selects index.html. Its details show the URL in row 0, column 1 of the InfoPanel,
			// and its first header row shows the status line.
			finished.setRowSelectionInterval(rows(editor.finishedView).indexOf("index.html"), rows(editor.finishedView).indexOf("index.html"));
			InfoPanel info = RunningApp.find(editor.finishedView, InfoPanel.class).get(0);
			assertTrue(info.isShowing());
			assertEquals(new URL(site + "index.html"), info.getValueAt(0, 1));
			PropertyTable headers = RunningApp.find(editor.finishedView, PropertyTable.class).get(0);
			assertEquals("Status", headers.getValueAt(0, 0));
			assertEquals("HTTP/1.1 200 OK", headers.getValueAt(0, 1));

			// popupOn right-clicks the named detail row. Only URL and saved-file rows offer a
			// browser item.
			assertEquals("[Open URL in browser, Copy value to clipboard]", popupOn(info, "URL").toString());
			assertEquals("[Open File in browser, Copy value to clipboard]", popupOn(info, "Saved File On Disk").toString());
			assertEquals("[Copy value to clipboard]", popupOn(info, "Content Type").toString());
			// no encoding was sent: the empty value shows as " - "
			assertEquals("[Copy value to clipboard]", popupOn(info, "Encoding").toString());
			// Populated with a plain URL string, a new menu offers "Open link in browser" as its
			// first item.
			ObjectPopupMenu menu = new ObjectPopupMenu();
			menu.populate(site);
			assertEquals("Open link in browser", ((JMenuItem) menu.getComponent(0)).getText());

			// the keyboard's selection of another row
			finished.setRowSelectionInterval(rows(editor.finishedView).indexOf("a.html"), rows(editor.finishedView).indexOf("a.html"));
			assertEquals(new URL(site + "a.html"), info.getValueAt(0, 1));
			// a.html's second detail row holds index.html, the page that linked it.
			assertEquals(new URL(site + "index.html"), info.getValueAt(1, 1));

			// A double-click on the URL cell must not start editing, and must open a dialog titled
			// with that job's URL.
			click(finished, finished.getCellRect(finished.getSelectedRow(), 1, true), MouseEvent.BUTTON1, 2);
			assertFalse(finished.isEditing());
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getTitle().equals("URL Info - " + site + "a.html")) {
					return null;
				}
			}
			// Reached only if no showing dialog has the expected title.
			throw new AssertionError("no URL info dialog");
		});
	}

	@Test
	void theDetailsTableTakesTheRowCountOfEachSelectedJob() throws Exception {
		EditorWindow editor = open(true);
		RunningApp.onEdt(() -> {
			((JTabbedPane) editor.finishedView.getParent()).setSelectedComponent(editor.finishedView);
			JTable finished = editor.finishedView.table;
			InfoPanel info = RunningApp.find(editor.finishedView, InfoPanel.class).get(0);
			// a.html has a parent URL, so its details have one row more than those of index.html
			for (String url : new String[] { "index.html", "a.html" }) {
				// Selects each job in turn. After the window is validated, the InfoPanel must be
				// exactly its preferred height, which follows that job's row count.
				finished.setRowSelectionInterval(rows(editor.finishedView).indexOf(url), rows(editor.finishedView).indexOf(url));
				info.getTopLevelAncestor().validate();
				assertEquals(info.getPreferredSize().height, info.getHeight());
			}
			return null;
		});
	}
}
