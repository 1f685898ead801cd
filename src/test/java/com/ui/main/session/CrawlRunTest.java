package com.ui.main.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.app.client.gui.main.toolbar.controls.ProgressLabelPanel;
import com.app.model.download.DownloadContext;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.sun.net.httpserver.HttpServer;
import com.ui.main.AppWindows;
import com.ui.main.DispatcherManager;
import com.qualania.ui.state.ToolbarStateManager;

import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.Action;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.ResponseCodeRange;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * Start, pause, resume and stop of a package open in a tab, through SessionController as the
 * toolbar and menu listeners call it, against a site served on 127.0.0.1.
 */
class CrawlRunTest {

	static HttpServer server;
	static String site;
	/**
	 * Written on the server's handler thread while the test thread reads and clears it, hence a
	 * concurrent map.
	 */
	static final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

	@TempDir
	File dir;

	@BeforeAll
	static void serve() throws Exception {
		// Port 0 lets the system pick a free port; site is built from the port read back
		// afterwards.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		int port = server.getAddress().getPort();
		site = "http://127.0.0.1:" + port + "/site/";
		Map<String, String> pages = new ConcurrentHashMap<>();
		// From index: one in-scope page, a binary, a page outside the /site/ prefix, the same
		// server under the host name localhost, a page the skip rule matches, and one answered
		// 503.
		pages.put("/site/index.html", "<a href='a.html'>a</a><img src='file.bin'><a href='/other/off.html'>off</a>"
				+ "<a href='http://localhost:" + port + "/site/ext.html'>ext</a><a href='skip.html'>skip</a><a href='busy.html'>busy</a>");
		// a.html leads deeper to b.html, to a page with no content (404) and back to index with a
		// fragment.
		pages.put("/site/a.html", "<a href='b.html'>b</a><a href='missing.html'>missing</a><a href='index.html#top'>home</a>");
		pages.put("/site/b.html", "<a href='c.html'>c</a>");
		// Pages the rules must keep from being requested; their body is only seen if a rule lets
		// one through.
		for (String page : new String[] { "/site/c.html", "/other/off.html", "/site/ext.html", "/site/skip.html" }) {
			pages.put(page, "<p>never fetched</p>");
		}
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			// Every request is counted before its answer is chosen, including 404 and 503 ones.
			hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
			String page = pages.get(path);
			// A known page or any .bin path gets 200, /site/busy.html gets 503, anything else 404.
			// For example, /site/missing.html gets 404 and /site/slow.bin gets 200.
			int code = page != null || path.endsWith(".bin") ? 200 : path.equals("/site/busy.html") ? 503 : 404;
			ex.getResponseHeaders().set("Content-Type", page != null ? "text/html" : "application/octet-stream");
			// Length 0 sends slow.bin chunked with no declared size; other answers declare the
			// page length, or 1000 for the zero-filled body, 404 and 503 included.
			ex.sendResponseHeaders(code, path.equals("/site/slow.bin") ? 0 : page != null ? page.length() : 1000);
			try (OutputStream out = ex.getResponseBody()) {
				// slow.bin goes out as 40 blocks of 1000 zero bytes with 100 ms between them,
				// about four seconds in all, so pause and stop can act mid-download; all other
				// paths get one block.
				for (int i = 0; i < (path.equals("/site/slow.bin") ? 40 : 1); i++) {
					out.write(page != null ? page.getBytes(StandardCharsets.UTF_8) : new byte[1000]);
					out.flush();
					if (path.equals("/site/slow.bin")) {
						Thread.sleep(100);
					}
				}
			} catch (Exception e) {
				// the client broke the connection (stop)
			}
		});
		server.start();
		// The app is started after the server is listening, once for all tests of the class.
		RunningApp.start();
	}

	@AfterAll
	static void shut() {
		server.stop(0);
	}

	@AfterEach
	void closeTabsAndDialogs() throws Exception {
		// Any run is left to end before tabs close, so the next test finds the dispatcher free.
		waitIdle();
		RunningApp.closeAll();
	}

	/** A package made as New makes it (the template), pointed at the site and opened in a tab. */
	DownloadContext open(String url, File saveFolder) throws Exception {
		// Built as New builds it, then given its URL and save folder before the tab opens.
		DownloadContext context = DownloadContext.create(RunningApp.template());
		context.getFirstUrlJob().setUrl(new URL(url));
		context.setSavePath(saveFolder);
		edt(() -> AppWindows.getMainWindow().open(context, true));
		// The editor's context is compared by identity, so a tab left from an earlier package
		// cannot satisfy the wait.
		RunningApp.waitFor(() -> AppWindows.getMainWindow().getCurrentEditor() != null
				&& AppWindows.getMainWindow().getCurrentEditor().getDownloadContext() == context);
		return context;
	}

	/**
	 * Adapts a Runnable to onEdt's value-returning form.
	 */
	static void edt(Runnable action) throws Exception {
		RunningApp.onEdt(() -> {
			action.run();
			return null;
		});
	}

	/** As the Start button and menu item do. */
	static void start() throws Exception {
		edt(() -> SessionController.getInstance().start());
	}

	/** Whether the menu item of the action is enabled (the toolbar's button follows the same state). */
	static boolean enabled(String action) {
		return RunningApp.menuItem(action).isEnabled();
	}

	static String controlLabel() {
		// The first JLabel inside the first ProgressLabelPanel of the main window.
		return RunningApp.find(RunningApp.find(AppWindows.getMainWindow(), ProgressLabelPanel.class).get(0), JLabel.class)
				.get(0).getText();
	}

	/** Waits for the end of the run: the control label is the last to hear of it. */
	static void waitIdle() throws Exception {
		// Both must hold: the dispatcher free and the label showing the idle text.
		RunningApp.waitFor(() -> DispatcherManager.getInstance().isAvailable() && "Nothing is running.".equals(controlLabel()));
	}

	static String statusBar() {
		JLabel label = RunningApp.find(AppWindows.getMainWindow().getStatusPanel(), JLabel.class).get(0);
		// A hidden status label counts as empty text.
		return label.isShowing() ? label.getText() : "";
	}

	/** The states of the jobs of the tab's last run by URL path. */
	static Map<String, Integer> states() throws Exception {
		Map<String, Integer> states = new ConcurrentHashMap<>();
		// Only the dispatcher lookup runs on the event thread; its job list is read on the test
		// thread.
		for (Job job : RunningApp.onEdt(() -> AppWindows.getMainWindow().getCurrentEditor().getDispatcher())
				.getJobManager().getJobList().getContent()) {
			// Keyed by URL path, so two jobs for one path leave the state of the later one in the
			// list.
			states.put(((UrlDownloadJob) job).getUrl().getPath(), job.getState());
		}
		return states;
	}

	@Test
	void startCrawlsTheSiteWithinItsRulesAndStartWorksAgain() throws Exception {
		DownloadContext context = open(site + "index.html", dir);
		// the rules of the package besides the template's depth 2 and stay on the domain: a URL
		// prefix, a regexp rule, 5xx handled as error
		context.setUrlPrefix(site);
		// Its effect is checked below: skip.html ends ignored and never requested.
		context.addFilterRules(Arrays.asList(new RegExpFilterRule("skip", false)));
		// First run: 5xx answers fail the job.
		context.setResponseCodeConfigs(codes(Action.FAILED));
		AtomicInteger starts = new AtomicInteger();
		// Counts dispatcher start events; matching the run number shows this observer hears each
		// start exactly once.
		ToolbarStateManager.getInstance().addObserver(e -> {
			if (e.getType() == CoreEvents.EVENT_DISPATCHER_START.getType()) {
				starts.incrementAndGet();
			}
		});

		for (int run = 1; run <= 2; run++) {
			// Counts start fresh each run so the per-path numbers below refer to this run alone.
			hits.clear();
			start();
			waitIdle();
			assertEquals(run, starts.get(), "each observer gets each event once");
			File folder = new File(dir, "127.0.0.1_" + server.getAddress().getPort() + "/site");
			for (String name : new String[] { "index.html", "a.html", "b.html", "file.bin" }) {
				assertTrue(new File(folder, name).isFile(), name);
			}
			assertEquals(1000, new File(folder, "file.bin").length());
			// depth 2, stay on the domain, the prefix, the regexp rule
			for (String path : new String[] { "/site/c.html", "/site/ext.html", "/other/off.html", "/site/skip.html" }) {
				assertFalse(hits.containsKey(path), path);
			}
			Map<String, Integer> states = states();
			for (String path : new String[] { "/site/index.html", "/site/a.html", "/site/b.html", "/site/file.bin" }) {
				assertEquals(Job.STATE_FINISHED, states.get(path), path);
			}
			assertEquals(Job.STATE_IGNORED, states.get("/site/skip.html"));
			assertEquals(Job.STATE_IGNORED, states.get("/other/off.html"));
			assertEquals(Job.STATE_ERROR, states.get("/site/missing.html"));
			// The 404 page is fetched once and not retried.
			assertEquals(1, hits.get("/site/missing.html").get());
			// 503 as configured: an error without retry; before the rerun the rule says ok
			assertEquals(1, hits.get("/site/busy.html").get());
			// Run 1 uses the FAILED rule, so busy.html ends in error. The rule switched at the end
			// of the loop makes run 2 finish it, still with one request.
			assertEquals(run == 1 ? Job.STATE_ERROR : Job.STATE_FINISHED, states.get("/site/busy.html"));
			assertFalse(enabled("JOBS_PAUSE") || enabled("JOBS_STOP"));
			assertTrue(enabled("JOBS_START") && enabled("EDIT") && enabled("LAST_STATISTICS"));
			context.setResponseCodeConfigs(codes(Action.OK));
		}
	}

	/**
	 * One config for every host (".*") mapping the whole 500 to 599 range to the given action.
	 */
	static List<HttpResponseCodeBehaviourHostConfig> codes(Action action) {
		HttpRetrieverResponseCodeBehaviour behaviour = new HttpRetrieverResponseCodeBehaviour();
		behaviour.add(new ResponseCodeRange(500, 599, action));
		return Arrays.asList(new HttpResponseCodeBehaviourHostConfig(".*", behaviour));
	}

	@Test
	void pauseResumeAndStop() throws Exception {
		// slow.bin's four-second answer leaves time to pause, resume and stop while it downloads.
		DownloadContext context = open(site + "slow.bin", dir);
		UrlDownloadJob job = context.getFirstUrlJob();
		start();
		// Pause only means something once bytes are flowing.
		RunningApp.waitFor(() -> job.getBytesDownloaded() > 0);
		String name = context.getJobPackage().getName();
		assertEquals(name + " is running...", controlLabel());
		assertTrue(statusBar().contains(name + "</b> is running"), statusBar());
		assertFalse(enabled("JOBS_START") || enabled("EDIT") || enabled("LAST_STATISTICS"));
		assertTrue(enabled("JOBS_PAUSE") && enabled("JOBS_STOP"));

		edt(() -> SessionController.getInstance().pause());
		assertEquals(name + " is paused.", controlLabel());
		assertTrue(enabled("JOBS_START") && enabled("JOBS_STOP") && !enabled("JOBS_PAUSE"));
		long bytes = job.getBytesDownloaded();
		Thread.sleep(500);
		// After 500 ms paused, at most 16384 more bytes may arrive, allowing for a read already
		// under way.
		assertTrue(job.getBytesDownloaded() - bytes <= 16384, "no more than the read in hand");

		start();
		assertEquals(name + " is running...", controlLabel());
		long resumed = job.getBytesDownloaded();
		// More than 2000 bytes past the resume point shows the download really went on.
		RunningApp.waitFor(() -> job.getBytesDownloaded() > resumed + 2000);

		// Stop of a paused run
		edt(() -> SessionController.getInstance().pause());
		edt(() -> SessionController.getInstance().stop());
		waitIdle();
		// Under 40000 bytes and not finished shows the stop cut the download short.
		assertTrue(job.getBytesDownloaded() < 40000 && job.getState() != Job.STATE_FINISHED);
		assertFalse(enabled("JOBS_PAUSE") || enabled("JOBS_STOP"));
		assertTrue(enabled("JOBS_START") && statusBar().isEmpty());
		RunningApp.waitFor(() -> AppWindows.getMainWindow().isEnabled());

		// Start again runs the stopped package to its end
		start();
		waitIdle();
		assertEquals(Job.STATE_FINISHED, job.getState());
		// The complete file is 40 blocks of 1000 bytes.
		assertEquals(40000, new File(job.getFileLocation()).length());
	}

	@Test
	void aMissingStartFolderIsOfferedForCreationAndOneThatCannotBeMadeIsRefused() throws Exception {
		// Two folder levels are missing, so start has to offer to create them.
		File missing = new File(dir, "new/folder");
		open(site + "file.bin", missing);
		// invokeLater rather than edt, so the test thread stays free to answer the prompt that
		// start raises.
		SwingUtilities.invokeLater(() -> SessionController.getInstance().start());
		assertTrue(RunningApp.answer("Yes").contains("does not exists"));
		waitIdle();
		assertTrue(new File(missing, "127.0.0.1_" + server.getAddress().getPort() + "/site/file.bin").isFile());

		File file = new File(dir, "file");
		// A one-byte regular file, so a folder beneath it cannot be created.
		Files.write(file.toPath(), new byte[1]);
		open(site + "index.html", new File(file, "sub"));
		hits.clear();
		SwingUtilities.invokeLater(() -> SessionController.getInstance().start());
		// Yes to creating the folder, then the failure arrives as an OK prompt.
		RunningApp.answer("Yes");
		assertTrue(RunningApp.answer("OK").contains("Cannot create the"));
		// 300 ms later no request has reached the server and the dispatcher is still free, so
		// nothing was started.
		Thread.sleep(300);
		assertTrue(hits.isEmpty() && DispatcherManager.getInstance().isAvailable());
	}
}
