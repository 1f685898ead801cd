/*
 * Tests of the update check, both on showing the main window and on demand from the menu. Each
 * test starts the application, starts a local update service that reports a given latest version,
 * and points the SERVICE_URL_PROPERTY system property at it. Messages are read by waiting for the
 * dialog of a MessageType and pressing one of its buttons. After each test the server stops and
 * the property is set back to a fixed URL. The property is JVM-wide, so it carries over between
 * tests.
 */
package com.app.client.services.update;

import static com.dradavex.darcy.desktop.gui.RunningApp.onEdt;
import static com.dradavex.darcy.desktop.gui.RunningApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.alee.managers.notification.WebNotificationPopup;
import com.app.client.gui.components.factory.NotificationPopups;
import com.app.desktop.gui.common.message.MessageType;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.dradavex.services.NtsInvokeException;
import com.dradavex.services.ctfu.CfuNts;
import com.dradavex.services.standin.UpdateServiceStandIn;
import com.sun.net.httpserver.HttpServer;
import com.ui.main.AppWindows;

/**
 * The update check when the main window shows and on demand (Help → Check for Updates), against the
 * update service stand-in on 127.0.0.1.
 */
class UpdateCheckTest {

	/**
	 * The current test's HTTP server; null when none was started. It is replaced mid-test in
	 * aServiceThatCannotBeAskedIsReported, so stop closes whichever server is current.
	 */
	private HttpServer service;

	@AfterEach
	void stop() {
		if (service != null) {
			service.stop(0);
		}
		// Runs even when a test fails, so a later test never finds a URL left behind by a stopped
		// server.
		System.setProperty(UpdateCheckThread.SERVICE_URL_PROPERTY, "http://127.0.0.1:9/nts/");
	}

	@Test
	void aNewerVersionIsNotifiedWhenTheWindowShowsAndOfferedOnDemand() throws Exception {
		// A latest version of 1.3.0 against the running 1.2.3 should bring up the notification
		// popup as soon as the window shows.
		AppWindows main = serviceAt("1.3.0");
		onEdt(() -> { main.setVisible(true); return null; });
		WebNotificationPopup popup = NotificationPopups.getCfuPopup();
		waitFor(popup::isShowing);
		onEdt(() -> { popup.hidePopup(); return null; });
		// The popup is hidden first so it does not cover the on-demand check below.
		waitFor(() -> !popup.isShowing());

		checkForUpdates();
		// On demand, a newer version turns into a confirm question; No declines the download.
		assertEquals("<html>A new version of Darcy Ripper is available: 1.3.0.<br/>Download it now?</html>", close(MessageType.CONFIRM, "No"));
	}

	@Test
	void theSameVersionIsNotNotifiedAndTheCheckSaysSo() throws Exception {
		AppWindows main = serviceAt("1.2.3");
		onEdt(() -> { main.setVisible(true); return null; });
		// Waits until no UpdateCheckThread is alive, so the check run on showing has finished.
		// Otherwise the popup assertion could pass only because that check had not run yet.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdateCheckThread));
		assertFalse(onEdt(() -> NotificationPopups.getCfuPopup().isShowing()));

		checkForUpdates();
		assertEquals("<html>You are running the latest version of Darcy Ripper v. 1.2.3.</html>", close(MessageType.INFO, "OK"));
	}

	@Test
	void aServiceThatCannotBeAskedIsReported() throws Exception {
		serviceAt("1.3.0");
		// The URL is read before the server stops, so the error text can be matched against it.
		String url = System.getProperty(UpdateCheckThread.SERVICE_URL_PROPERTY);
		// A delay of 0 closes the server at once, so the check cannot reach it.
		service.stop(0);
		checkForUpdates();
		String text = close(MessageType.ERROR, "OK");
		assertTrue(text.startsWith("<html>Cannot check for updates: Cannot reach the update service " + url), text);

		// a server that answers, but not as the update service
		service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Every path answers 200, and the length -1 means no response body.
		service.createContext("/", e -> { e.sendResponseHeaders(200, -1); e.close(); });
		service.start();
		// The service client is called directly, without the menu, to see the error for an empty
		// answer.
		CfuNts nts = new CfuNts("http://127.0.0.1:" + service.getAddress().getPort() + "/nts/");
		nts.setParameter("darcyripper", "1.2.3");
		assertTrue(assertThrows(NtsInvokeException.class, nts::invoke).getMessage().endsWith("/nts/ sent no answer"));
	}

	private AppWindows serviceAt(String latestVersion) throws Exception {
		AppWindows main = RunningApp.start();
		// Port 0 again picks a free port, which is read back for the URL.
		service = UpdateServiceStandIn.start(0, latestVersion);
		// Set after the application starts but before any window is shown, when the first check
		// runs in these tests.
		System.setProperty(UpdateCheckThread.SERVICE_URL_PROPERTY, "http://127.0.0.1:" + service.getAddress().getPort() + "/nts/");
		return main;
	}

	/** Help → Check for Updates, as the user clicks it. */
	private static void checkForUpdates() throws Exception {
		// Queued without waiting; the resulting message is read later through close.
		SwingUtilities.invokeLater(RunningApp.menuItem("CHECK_FOR_UPDATES")::doClick);
	}

	/** Waits for the message dialog of the type, presses its button and returns its message. */
	private static String close(MessageType type, String button) throws Exception {
		// getDialog gives the dialog instance that this message type uses.
		waitFor(type.getDialog()::isShowing);
		return RunningApp.answer(button);
	}
}
