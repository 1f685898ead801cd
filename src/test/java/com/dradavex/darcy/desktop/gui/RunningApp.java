package com.dradavex.darcy.desktop.gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import com.ui.main.AppWindows;

/**
 * Starts the program once per test JVM the way a user does (DarcyRipper.main), and gives the tests
 * its main window and a few ways to wait for the event thread.
 */
public final class RunningApp {

	private RunningApp() {
	}

	public static synchronized AppWindows start() throws Exception {
		if (AppWindows.getMainWindow() == null) {
			// the update check that each showing of the main window runs asks 127.0.0.1, not the vendor
			System.setProperty("darcy.update.url", "http://127.0.0.1:9/nts/");
			DarcyRipper.main(new String[0]);
		}
		waitFor(() -> AppWindows.getMainWindow() != null && AppWindows.getMainWindow().isShowing());
		return AppWindows.getMainWindow();
	}

	/** Waits up to 20 s for the condition, checked on the event thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!onEdt(condition)) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting");
			Thread.sleep(50);
		}
	}

	public static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** Every component of the given type under the container, menus included. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T> void collect(Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof javax.swing.JMenu) {
			for (Component child : ((javax.swing.JMenu) c).getMenuComponents()) {
				collect(child, type, found);
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				collect(child, type, found);
			}
		}
	}
}
