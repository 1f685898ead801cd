package com.dradavex.darcy.desktop.gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import com.app.client.services.update.UpdateCheckThread;
import com.app.desktop.gui.common.message.AbstractOptionDialog;
import com.ui.main.AppWindows;
import com.ui.main.session.JobPackageController;

import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/**
 * Starts the program once per test JVM the way a user does (DarcyRipper.main), and gives the tests
 * its main window, ways to wait for the event thread, and the finding of windows, menu items and
 * buttons that the tests share.
 */
public final class RunningApp {

	private RunningApp() {
	}

	/**
	 * Synchronized, with the null check, so that test classes sharing one JVM run main only once;
	 * every caller still waits until the window shows.
	 */
	public static synchronized AppWindows start() throws Exception {
		if (AppWindows.getMainWindow() == null) {
			// the update check that each showing of the main window runs asks 127.0.0.1, not the vendor
			System.setProperty(UpdateCheckThread.SERVICE_URL_PROPERTY, "http://127.0.0.1:9/nts/");
			DarcyRipper.main(new String[0]);
		}
		waitFor(() -> AppWindows.getMainWindow() != null && AppWindows.getMainWindow().isShowing());
		return AppWindows.getMainWindow();
	}

	/** Back to the start state: popups and dialogs closed, every tab closed without asking to save. */
	public static void closeAll() throws Exception {
		onEdt(() -> {
			MenuSelectionManager.defaultManager().clearSelectedPath();
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					w.dispose();
				}
			}
			while (AppWindows.getMainWindow().getCurrentEditor() != null) {
				// Marking the package saved first is what keeps closeCurrent from asking to save.
				AppWindows.getMainWindow().getCurrentEditor().getDownloadContext().setSaved(true);
				JobPackageController.getInstance().closeCurrent();
			}
			return null;
		});
	}

	/** Waits up to 20 s for the condition, checked on the event thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		// The condition runs on the event thread each time, so an exception it throws ends the
		// wait at once instead of being retried.
		while (!onEdt(condition)) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting");
			Thread.sleep(50);
		}
	}

	/**
	 * Exceptions from the call are rethrown here as they are; an Error such as a failed assertion
	 * arrives wrapped by invokeAndWait. Must not be called on the event thread itself, where
	 * invokeAndWait refuses to run.
	 */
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

	/**
	 * A menu's items sit in its popup, not among its components, so getMenuComponents walks them;
	 * parents come before their children.
	 */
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

	/** The main window's menu item of the JobAction with that name. */
	public static JMenuItem menuItem(String action) {
		// Items are matched by component name, so each must be named after its JobAction; no match
		// throws NoSuchElementException.
		return find(AppWindows.getMainWindow().getJMenuBar(), JMenuItem.class).stream()
				.filter(i -> action.equals(i.getName())).findFirst().get();
	}

	public static <T extends Window> T window(Class<T> type) throws Exception {
		return window(type, w -> true);
	}

	/** Waits for a showing window of the type that passes the test (checked on the event thread). */
	public static <T extends Window> T window(Class<T> type, Predicate<Window> test) throws Exception {
		AtomicReference<T> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// With several matches, the last in Window.getWindows order is kept.
				if (type.isInstance(w) && w.isShowing() && test.test(w)) {
					found.set(type.cast(w));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	/** The file chooser shown. */
	public static JFileChooser chooser() throws Exception {
		Window w = window(Window.class, x -> !find(x, JFileChooser.class).isEmpty());
		return onEdt(() -> find(w, JFileChooser.class).get(0));
	}

	/** Clicks the button with that text later, as it may open a modal dialog. */
	public static void press(Container c, String text) throws Exception {
		AbstractButton b = onEdt(() -> find(c, AbstractButton.class).stream().filter(x -> text.equals(x.getText())).findFirst().get());
		// Clicked later rather than inside onEdt: a modal dialog opened by the click would block
		// invokeAndWait, and this thread, until it closed.
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Presses the button of the message dialog shown, waits for it to close and returns its message. */
	public static String answer(String button) throws Exception {
		AbstractOptionDialog dialog = window(AbstractOptionDialog.class);
		String text = onEdt(() -> find(dialog, JLabel.class).stream().map(JLabel::getText)
				.filter(t -> t != null && t.startsWith("<html>")).findFirst().get());
		press(dialog, button);
		// Waiting for the close keeps a following window() call from finding this same dialog.
		waitFor(() -> !dialog.isShowing());
		return text;
	}

	/** The package that New starts from: the bundled template. */
	public static SerializableJobPackage template() {
		// Each call reads the resource again, so every caller gets a package of its own.
		return InjectorHolder.getInjector().getInstance(JobSerialization.class)
				.deserialize(RunningApp.class.getResourceAsStream("/templates/newJobPackage.djp"));
	}
}
