/*
 * Runs small download packages against a local HTTP server and checks the figures they produce in
 * the statistics dialog, the tab summary and saved sessions. The server starts once for the class.
 * It answers "/" with a page linking a.txt and b.txt, and "/drop/" with links to a.txt, a missing
 * file and another host. Any other path gets plain "hello". runPackage builds each run from the
 * template, opens it in a tab, starts it and waits for StatisticsDialog.instance to show. Each
 * test hides that dialog afterwards so the next wait can see it appear again.
 */
package com.calsario.view;

import static com.dradavex.darcy.desktop.gui.RunningApp.find;
import static com.dradavex.darcy.desktop.gui.RunningApp.onEdt;
import static com.dradavex.darcy.desktop.gui.RunningApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alee.laf.text.WebFormattedTextField;
import com.app.client.gui.main.toolbar.ToolBarButton;
import com.app.client.ui.main.tabs.stats.StatisticsSummaryPanel;
import com.alee.managers.notification.WebNotificationPopup;
import com.app.client.gui.actions.menu.history.HistoryOpener;
import com.app.client.gui.components.factory.NotificationPopups;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.model.download.DownloadContext;
import com.app.model.download.JobPackageSessionHolder;
import com.dradavex.darcy.desktop.gui.InjectorHolder;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.sun.net.httpserver.HttpServer;
import com.ui.main.AppWindows;
import com.ui.main.session.SessionController;

class StatisticsSessionTest {

	static HttpServer server;

	@BeforeAll
	static void serve() throws Exception {
		// Port 0 lets the system choose a free port, which runPackage and the link below read back
		// from getAddress().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Only these two paths are served as HTML pages.
			boolean page = path.equals("/") || path.equals("/drop/");
			// drop/ links to a file, a missing file (an error) and another host (ignored)
			byte[] body = (path.equals("/drop/") ? "<a href=\"a.txt\">a</a> <a href=\"missing.txt\">m</a> <a href=\"http://localhost:"
					+ server.getAddress().getPort() + "/\">x</a>" : page ? "<html><a href=\"a.txt\">a</a> <a href=\"b.txt\">b</a></html>" : "hello").getBytes();
			exchange.getResponseHeaders().add("Content-Type", page ? "text/html" : "text/plain");
			// missing.txt answers 404 to produce one error, and the body length is sent up front.
			exchange.sendResponseHeaders(path.endsWith("missing.txt") ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	/** Opens a package on the local server in a tab and starts it as the Start button does. */
	static EditorWindow runPackage(AppWindows window, String name, String path, boolean drop) throws Exception {
		DownloadContext context = DownloadContext.create(RunningApp.template());
		context.getFirstUrlJob().setUrl(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/" + path));
		context.getFirstUrlJob().setName(name);
		context.setDropFinishedJobs(drop);
		context.setDropIgnoredJobs(drop);
		// Each run saves into its own new temporary directory.
		context.setSavePath(Files.createTempDirectory("stats").toFile());
		window.open(context, false);
		// The tab has to be current before Start, because the session controller acts on it.
		waitFor(() -> window.getCurrentEditor() != null && window.getCurrentEditor().getDownloadContext() == context);
		onEdt(() -> {
			SessionController.getInstance().start();
			return null;
		});
		// Tests read final figures as soon as this returns, so the dialog showing is taken as the
		// run being over.
		waitFor(() -> StatisticsDialog.instance.isVisible());
		return window.getCurrentEditor();
	}

	/**
	 * Maps column 0 labels to column 1 values; a repeated label keeps its last value.
	 */
	static Map<Object, Object> shown(JTable table) {
		Map<Object, Object> values = new HashMap<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			values.put(table.getValueAt(row, 0), table.getValueAt(row, 1));
		}
		return values;
	}

	@Test
	void finishedRunShowsItsFiguresInTheStatisticsDialog() throws Exception {
		AppWindows window = RunningApp.start();
		EditorWindow editor = runPackage(window, "stats-run", "", false);
		onEdt(() -> {
			Map<Object, Object> values = shown(find(StatisticsDialog.instance, StatisticsTable.class).get(0));
			// From "/" the run finds 3 links: the page, a.txt and b.txt. All finish, and none
			// fails.
			assertEquals("3", values.get("Links found"), values.toString());
			assertEquals("3", values.get("Finished"));
			assertEquals("0", values.get("Errors"));
			assertTrue(StatisticsDialog.instance.saveButton.isVisible());
			StatisticsDialog.instance.setVisible(false);
			return null;
		});

		// The tab's summary shows the run's figures; its "Show more details..." shows the dialog again.
		waitFor(() -> find(editor, WebFormattedTextField.class).stream()
				.anyMatch(f -> f.getName().equals("Links found") && "3".equals(f.getValue())));
		JButton details = onEdt(() -> find(find(editor, StatisticsSummaryPanel.class).get(0), JButton.class).get(0));
		ToolBarButton statistics = onEdt(() -> find(window, ToolBarButton.class).stream()
				.filter(b -> "Statistics".equals(b.getText())).findFirst().get());
		// The summary's details button and the toolbar Statistics button must each show the same
		// run again, with Save still possible because the session is unsaved.
		for (AbstractButton button : new AbstractButton[] { details, statistics }) {
			assertTrue(onEdt(button::isEnabled));
			SwingUtilities.invokeLater(button::doClick);
			waitFor(() -> StatisticsDialog.instance.isVisible());
			onEdt(() -> {
				assertEquals("3", shown(find(StatisticsDialog.instance, StatisticsTable.class).get(0)).get("Finished"));
				assertTrue(StatisticsDialog.instance.saveButton.isVisible() && StatisticsDialog.instance.saveButton.isEnabled());
				StatisticsDialog.instance.setVisible(false);
				return null;
			});
		}
		onEdt(() -> {
			window.getTabs().removeTabById(editor.getId());
			return null;
		});
	}

	@Test
	void dropFinishedAndIgnoredLinksLeaveTheFiguresOfTheRunAsTheyAre() throws Exception {
		AppWindows window = RunningApp.start();
		List<Map<Object, Object>> figures = new ArrayList<>();
		// "drop/" runs twice, first keeping and then dropping finished and ignored jobs.
		for (boolean drop : new boolean[] { false, true }) {
			EditorWindow editor = runPackage(window, "stats-drop", "drop/", drop);
			figures.add(onEdt(() -> {
				Map<Object, Object> values = shown(find(StatisticsDialog.instance, StatisticsTable.class).get(0));
				// Only these five figures are compared between the two runs.
				values.keySet().retainAll(Arrays.asList("Links found", "Finished", "Errors", "Ignored", "Downloaded"));
				// with the Drop settings only the failed job is left in the job list
				assertEquals(drop ? 1 : 4, editor.getDispatcher().getJobManager().getJobList().getContent().size());
				StatisticsDialog.instance.setVisible(false);
				window.getTabs().removeTabById(editor.getId());
				return values;
			}));
		}
		Map<Object, Object> expected = new HashMap<>();
		// 4 links are found: drop/, a.txt, missing.txt and the other host. The first two finish,
		// missing.txt is the error, and the other host is ignored.
		expected.put("Links found", "4");
		expected.put("Finished", "2");
		expected.put("Errors", "1");
		expected.put("Ignored", "1");
		// The byte count is taken from the first run, so only the equality between the runs is
		// checked.
		expected.put("Downloaded", figures.get(0).get("Downloaded"));
		assertEquals(Arrays.asList(expected, expected), figures);
	}

	@Test
	void savedSessionIsListedInHistoryOpensAndIsGoneAfterDelete() throws Exception {
		AppWindows window = RunningApp.start();
		EditorWindow editor = runPackage(window, "stats-saved", "", false);
		String packageId = editor.getJobPackage().getId();
		// Before saving, the Save Session menu item must be enabled.
		JMenuItem saveSession = RunningApp.menuItem("SAVE_SESSION");
		assertTrue(onEdt(saveSession::isEnabled));
		onEdt(() -> {
			StatisticsDialog.instance.saveButton.doClick();
			return null;
		});
		WebNotificationPopup popup = NotificationPopups.getSessionSavedPopup();
		// After the save button in the dialog, the notification shows and Save Session turns off.
		waitFor(() -> popup.isShowing() && !saveSession.isEnabled());
		onEdt(() -> {
			StatisticsDialog.instance.setVisible(false);
			return null;
		});

		// The notification's History... button lists the session; Open shows it in a saved tab.
		HistoryOpener history = openHistory(find(popup, AbstractButton.class).stream()
				.filter(b -> "History...".equals(b.getText())).findFirst().get());
		onEdt(() -> {
			assertEquals("stats-saved", table(history).getValueAt(0, 0));
			// Column 2 holds the job count, 3 for the run from "/", the same value the loaded
			// statistics report below.
			assertEquals(3, table(history).getValueAt(0, 2));
			table(history).setRowSelectionInterval(0, 0);
			return null;
		});
		RunningApp.press(history, "Open");
		// A context loaded from history is a JobPackageSessionHolder, which tells it apart from
		// the running tab.
		waitFor(() -> window.getCurrentEditor().getDownloadContext() instanceof JobPackageSessionHolder);
		DownloadContext loaded = window.getCurrentEditor().getDownloadContext();
		assertEquals(packageId, loaded.getJobPackage().getId());
		assertEquals("stats-saved", loaded.getName());
		assertTrue(loaded.isSaved());
		assertEquals(3, loaded.getStatistics().getJobCount());

		// Job -> History: deleting asks history.delete.one, then the session is gone.
		HistoryOpener again = openHistory(RunningApp.menuItem("LOAD_SESSION"));
		// The row count is taken before the delete so the wait below can expect exactly one row
		// fewer.
		int rows = onEdt(() -> table(again).getRowCount());
		String sessionId = loaded.getId();
		onEdt(() -> {
			table(again).setRowSelectionInterval(0, 0);
			return null;
		});
		RunningApp.press(again, "Delete");
		// answer clicks Yes on the confirmation and returns its message, checked for the delete
		// question.
		assertTrue(RunningApp.answer("Yes").contains("Delete the selected session?"));
		waitFor(() -> table(again).getRowCount() == rows - 1);
		// The session must also be gone from the database service, not only from the table.
		assertTrue(InjectorHolder.getDbService().getSessions().stream().noneMatch(s -> s.getJpSessionId().equals(sessionId)));
		onEdt(() -> {
			again.dispose();
			popup.hidePopup();
			window.getTabs().removeTabById(loaded.getId());
			window.getTabs().setSelectedComponent(editor);
			// Starting the original tab again makes a new, unsaved session, whose Save must be
			// enabled.
			SessionController.getInstance().start();
			return null;
		});
		// A new run of the package is a new, unsaved session: Save Session is enabled again.
		waitFor(() -> StatisticsDialog.instance.isVisible() && StatisticsDialog.instance.saveButton.isEnabled()
				&& saveSession.isEnabled());
		onEdt(() -> {
			StatisticsDialog.instance.setVisible(false);
			window.getTabs().removeTabById(editor.getId());
			return null;
		});
	}

	static HistoryOpener openHistory(AbstractButton button) throws Exception {
		SwingUtilities.invokeLater(button::doClick);
		return RunningApp.window(HistoryOpener.class);
	}

	static JTable table(HistoryOpener history) {
		return find(history, JTable.class).get(0);
	}
}
