/*
 * Starts the application through RunningApp and checks the main window's first state on the event
 * dispatch thread. Toolbar buttons are collected by text and menu items by component name; New and
 * Open must be enabled, and Edit, Save and job start disabled. A second test opens a connection to
 * the SingleInstance port that never sends anything. It then checks that a later launch is still
 * recognised as not the first instance and reported to a startup listener.
 */
package com.dradavex.darcy.desktop.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import com.app.client.SingleInstance;
import com.app.client.gui.main.toolbar.ToolBarButton;
import com.ui.main.AppWindows;
import com.ui.main.JobAction;

class StartupTest {

	@Test
	void mainShowsTheMainWindowInItsStartState() throws Exception {
		AppWindows window = RunningApp.start();

		RunningApp.onEdt(() -> {
			assertTrue(window.getTitle().endsWith("v. 1.2.3"), window.getTitle());

			Map<String, AbstractButton> toolbar = new HashMap<>();
			// putIfAbsent keeps the first button found for each text, so a label that appears
			// twice is checked on the earliest one in find's order.
			for (ToolBarButton button : RunningApp.find(window, ToolBarButton.class)) {
				toolbar.putIfAbsent(button.getText(), button);
			}
			assertTrue(toolbar.get("New").isEnabled());
			assertTrue(toolbar.get("Open").isEnabled());
			assertTrue(!toolbar.get("Edit").isEnabled());
			assertTrue(!toolbar.get("Save").isEnabled());

			Map<String, JMenuItem> menu = new HashMap<>();
			// Menu items are keyed by component name, which must equal a JobAction constant name;
			// put keeps the last item found when two share a name.
			for (JMenuItem item : RunningApp.find(window.getJMenuBar(), JMenuItem.class)) {
				menu.put(item.getName(), item);
			}
			// Each JobAction constant needs a named menu item; the assertion message names the one
			// missing.
			for (JobAction action : JobAction.values()) {
				assertNotNull(menu.get(action.name()), action.name());
			}
			assertTrue(menu.get("NEW").isEnabled());
			assertTrue(menu.get("OPEN").isEnabled());
			assertEquals(false, menu.get("EDIT").isEnabled());
			assertEquals(false, menu.get("SAVE").isEnabled());
			assertEquals(false, menu.get("JOBS_START").isEnabled());
			assertNotNull(menu.get("NEW").getAccelerator());
			// onEdt takes a value-returning block, so null stands for "no result".
			return null;
		});
	}

	@Test
	void aLaterLaunchIsReportedAfterAPeerThatSendsNothing() throws Exception {
		RunningApp.start();
		CountDownLatch reported = new CountDownLatch(1);
		// The latch counts down once SingleInstance reports a later launch to its startup
		// listeners.
		SingleInstance.addStartupListener(reported::countDown);
		// This socket connects first and stays open without writing, so the launch check below has
		// to get through with a silent peer already on the port.
		try (Socket silent = new Socket(InetAddress.getLoopbackAddress(), SingleInstance.PORT)) {
			assertFalse(SingleInstance.isFirstInstance());
			assertTrue(reported.await(10, TimeUnit.SECONDS));
		} finally {
			// Runs even when an assertion fails, giving SingleInstance an EmptyStartupListener
			// after the latch one.
			SingleInstance.addStartupListener(new EmptyStartupListener());
		}
	}
}
