/*
 * Opens job packages built from the template in tabs through JobPackageController, then drives
 * Save, Save All, Save As, Open, Close and Exit. Toolbar buttons and menu items are clicked with
 * invokeLater, so the test thread stays free to handle the file choosers and option prompts that
 * follow. Results are read from each tab's "*" mark, button enabled states, the files written to
 * the temp folder and each DownloadContext's saved flag. After each test every open tab is marked
 * saved so closeAll closes them without prompting. The window's close operation is then set back
 * to DISPOSE_ON_CLOSE. The temp folder is static, so files from one test remain for later ones.
 */
package com.ui.main.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.app.client.gui.main.toolbar.ToolBarButton;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.desktop.gui.common.message.AbstractOptionDialog;
import com.app.model.download.DownloadContext;
import com.app.model.state.ControlType;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.qualania.ui.state.ActionEventBus;
import com.qualania.ui.state.SessionHolder;
import com.ui.main.AppWindows;

import de.phleisch.app.itsucks.persistence.SerializableJobPackage;
import de.phleisch.app.itsucks.persistence.impl.MapJobSerialization;

/** Save, Open, Close and Exit of job packages, driven through the toolbar, menu and window. */
class SaveOpenCloseTest {

	@TempDir
	static File dir;

	static AppWindows app;

	@BeforeAll
	static void start() throws Exception {
		app = RunningApp.start();
	}

	@AfterEach
	void closeTabs() throws Exception {
		RunningApp.onEdt(() -> {
			// Marking every package saved lets closeAll close the tabs without a prompt.
			for (Component c : app.getTabs().getComponents()) {
				if (c instanceof EditorWindow) {
					((EditorWindow) c).getContext().setSaved(true);
				}
			}
			JobPackageController.getInstance().closeAll();
			// The exit test changes the close operation, so it is set back for the next test.
			app.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			return null;
		});
		assertEquals(0, (int) RunningApp.onEdt(() -> app.getTabs().getTabCount()));
	}

	@Test
	void saveAsksForAFileOnceAndOpenShowsThePackageAgainSaved() throws Exception {
		DownloadContext ctx = openNew("Site copy");
		ctx.setUserAgent("agent-6");
		ctx.setMaxRetryCount(7);
		ctx.setAllowedHostNames(new String[] { "127.0.0.1" });
		RunningApp.onEdt(() -> {
			// A new package starts unsaved: its tab is marked and Save and Save All are enabled.
			assertTrue(marked(ctx) && button("Save").isEnabled() && button("Save All").isEnabled());
			return null;
		});

		press(button("Save"));
		JFileChooser save = RunningApp.chooser();
		File file = new File(dir, "Site_copy.DJP");
		// The chooser proposes a name from the package name; "Site copy" gives "Site_copy.DJP".
		assertEquals(file.getName(), RunningApp.onEdt(() -> save.getSelectedFile().getName()));
		choose(save, file);
		RunningApp.waitFor(() -> ctx.isSaved() && !button("Save").isEnabled() && !marked(ctx));
		// After saving, the package id is the file's absolute path.
		assertEquals(file.getAbsolutePath(), ctx.getPackageId());

		// Known file: a second Save writes it without asking.
		assertTrue(file.delete());
		RunningApp.onEdt(() -> {
			// as an Edit's OK leaves it
			ctx.setSaved(false);
			// The change event makes the UI re-read the saved flag, so Save is enabled again.
			ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
			return null;
		});
		press(button("Save"));
		RunningApp.waitFor(() -> file.exists() && ctx.isSaved());
		// Save As always asks.
		press(button("SAVE_AS"));
		// Choosing with no files cancels the Save As chooser.
		choose(RunningApp.chooser());

		press(button("Open"));
		JFileChooser open = RunningApp.chooser();
		// Open's chooser starts in the folder last saved to.
		assertEquals(dir.getCanonicalFile(), RunningApp.onEdt(() -> open.getCurrentDirectory().getCanonicalFile()));
		choose(open, file);
		// Two tabs: the original package and the copy just read from the file.
		RunningApp.waitFor(() -> app.getTabs().getTabCount() == 2 && app.isEnabled());
		DownloadContext again = current();
		assertNotSame(ctx, again);
		assertTrue(again.isSaved() && !RunningApp.onEdt(() -> marked(again) || button("Save").isEnabled()));
		// Comparing the serialized text checks that every setting survives the round trip.
		assertEquals(text(ctx.getJobPackage()), text(again.getJobPackage()));
	}

	@Test
	void saveAllSavesEveryUnsavedTab() throws Exception {
		File one = new File(dir, "one.djp");
		File two = new File(dir, "two.djp");
		DownloadContext first = openNew("All one");
		DownloadContext second = openNew("All two");
		// With package ids set, Save All writes to these files without a chooser.
		first.setPackageId(one.getAbsolutePath());
		second.setPackageId(two.getAbsolutePath());
		press(button("Save All"));
		RunningApp.waitFor(() -> one.exists() && two.exists() && !marked(first) && !marked(second)
				&& !button("Save All").isEnabled());
	}

	@Test
	void closingAnUnsavedPackageAsksAndKeepsItUnlessNoOrSaved() throws Exception {
		DownloadContext ctx = openNew("Close me");
		press(button("CLOSE"));
		// Cancel keeps the tab.
		answer("\"Close me\" has been modified", "Cancel");
		press(button("CLOSE"));
		// Closing the prompt's window also keeps the tab.
		answer("\"Close me\"", null);
		press(button("CLOSE"));
		// Yes followed by a cancelled chooser saves nothing, and the tab stays current.
		answer("\"Close me\"", "Yes");
		choose(RunningApp.chooser());
		assertEquals(ctx, RunningApp.onEdt(() -> current()));

		// The first button in the tab header is its close button.
		press(RunningApp.onEdt(() -> RunningApp.find(tab(ctx).getTabComponent(), JButton.class).get(0)));
		// No closes the package without saving.
		answer("\"Close me\"", "No");
		RunningApp.waitFor(() -> app.getTabs().getTabCount() == 0 && !button("CLOSE").isEnabled());
	}

	@Test
	void exitSavesOnYesAndYesToAllAndCancelKeepsTheProgramRunning() throws Exception {
		File a = new File(dir, "a.djp");
		File b = new File(dir, "b.djp");
		DownloadContext first = openNew("Exit one");
		first.setPackageId(a.getAbsolutePath());

		WindowListener closing = null;
		// Picks the listener by class name; if several match, the last one wins.
		for (WindowListener l : app.getWindowListeners()) {
			closing = l.getClass().getName().equals("com.ui.main.WindowCloseListener") ? l : closing;
		}
		WindowListener windowClose = closing;
		// Called through invokeLater because windowClosing raises a prompt the test must answer.
		SwingUtilities.invokeLater(() -> windowClose.windowClosing(new WindowEvent(app, WindowEvent.WINDOW_CLOSING)));
		answer("\"Exit one\" has been modified", "Yes");
		// Yes saves to the package's file and switches the window to EXIT_ON_CLOSE.
		RunningApp.waitFor(() -> a.exists() && first.isSaved() && app.getDefaultCloseOperation() == JFrame.EXIT_ON_CLOSE);

		first.setSaved(false);
		press(button("EXIT"));
		answer("\"Exit one\"", "Cancel");
		// Cancel keeps the window showing and leaves its close operation at DO_NOTHING_ON_CLOSE.
		RunningApp.waitFor(() -> app.isShowing() && app.getDefaultCloseOperation() == JFrame.DO_NOTHING_ON_CLOSE);

		assertTrue(a.delete());
		DownloadContext second = openNew("Exit two");
		second.setPackageId(b.getAbsolutePath());
		SwingUtilities.invokeLater(() -> windowClose.windowClosing(new WindowEvent(app, WindowEvent.WINDOW_CLOSING)));
		// The first unsaved package is asked about; Yes to all saves both.
		answer("\"Exit one\"", "Yes to all");
		RunningApp.waitFor(() -> a.exists() && b.exists() && !app.getTabs().hasModifiedPackages());
	}

	@Test
	void openReportsAFileThatIsNoPackageAndOpensTheOthers() throws Exception {
		File bad = new File(dir, "bad.djp");
		Files.write(bad.toPath(), "not a job package\n".getBytes("UTF-8"));
		File good = new File(dir, "good.djp");
		SerializableJobPackage sjp = RunningApp.template();
		// The first URL job's name becomes the package name read back after opening.
		DownloadContext.create(sjp).getFirstUrlJob().setName("Good one");
		new MapJobSerialization().serialize(sjp, good);

		press(button("Open"));
		// Both files are selected at once; the bad one is reported and the good one still opens as
		// the only tab.
		choose(RunningApp.chooser(), bad, good);
		answer("\"bad.djp\"", "OK");
		RunningApp.waitFor(() -> app.getTabs().getTabCount() == 1 && app.isEnabled());
		assertEquals("Good one", current().getName());
		assertEquals(good.getAbsolutePath(), current().getPackageId());
	}

	/** A package from the template opened in a tab the way New's OK opens it. */
	static DownloadContext openNew(String name) throws Exception {
		DownloadContext ctx = DownloadContext.create(RunningApp.template());
		ctx.getFirstUrlJob().setName(name);
		RunningApp.onEdt(() -> {
			JobPackageController.getInstance().openJobPackage(ctx, false);
			return null;
		});
		// Waits until this context is the current tab and the window is enabled again.
		RunningApp.waitFor(() -> current() == ctx && app.isEnabled());
		return ctx;
	}

	static String text(SerializableJobPackage sjp) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new MapJobSerialization().serialize(sjp, out);
		// Bytes are turned into text with the platform default charset, the same for both sides of
		// a comparison.
		return out.toString();
	}

	static DownloadContext current() {
		EditorWindow window = SessionHolder.getInstance().getCurrent();
		// Null when no tab is current.
		return window == null ? null : window.getContext();
	}

	static EditorWindow tab(DownloadContext ctx) {
		for (Component c : app.getTabs().getComponents()) {
			if (c instanceof EditorWindow && ((EditorWindow) c).getContext() == ctx) {
				return (EditorWindow) c;
			}
		}
		return null;
	}

	/** The tab's unsaved mark. */
	static boolean marked(DownloadContext ctx) {
		for (JLabel label : RunningApp.find(tab(ctx).getTabComponent(), JLabel.class)) {
			if ("*".equals(label.getText())) {
				return true;
			}
		}
		return false;
	}

	/** The toolbar button with this text, or else the menu item of this JobAction name. */
	static AbstractButton button(String name) {
		for (ToolBarButton b : RunningApp.find(app, ToolBarButton.class)) {
			if (name.equals(b.getText())) {
				return b;
			}
		}
		return RunningApp.menuItem(name);
	}

	static void press(AbstractButton button) {
		// Clicked later on the event thread, so a modal dialog opened by the handler does not
		// block the test thread.
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Approves the files in the chooser as its UI does, or cancels it when there are none. */
	static void choose(JFileChooser chooser, File... files) throws Exception {
		RunningApp.onEdt(() -> {
			if (files.length == 0) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFiles(files);
				chooser.approveSelection();
			}
			return null;
		});
	}

	/** Checks the prompt's message and presses the button, or closes the prompt's window when null. */
	static void answer(String message, String button) throws Exception {
		// The label texts are joined so a message split over labels still matches; with no button,
		// a closing event goes to the prompt and no button is clicked.
		AbstractOptionDialog prompt = RunningApp.window(AbstractOptionDialog.class);
		RunningApp.onEdt(() -> {
			String text = "";
			for (JLabel label : RunningApp.find(prompt, JLabel.class)) {
				text += label.getText();
			}
			assertTrue(text.contains(message), text);
			if (button == null) {
				prompt.dispatchEvent(new WindowEvent(prompt, WindowEvent.WINDOW_CLOSING));
			}
			for (JButton b : RunningApp.find(prompt, JButton.class)) {
				if (button != null && button.equals(b.getText())) {
					b.doClick();
				}
			}
			return null;
		});
	}
}
