package com.app.client.gui.views.dialogs.license;

import static com.dradavex.darcy.desktop.gui.RunningApp.find;
import static com.dradavex.darcy.desktop.gui.RunningApp.onEdt;
import static com.dradavex.darcy.desktop.gui.RunningApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.app.core.ui.components.table.PropertyTable;
import com.app.desktop.gui.common.message.AbstractOptionDialog;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.ui.main.AppWindows;

/**
 * Help menu jobs: License Info and installing a licence file (always refused), F1 help, About.
 */
public class LicenceHelpTest {

	@Test
	void licenceFilesAreRefusedAndNothingIsInstalled() throws Exception {
		RunningApp.start();
		menu("LICENSE_INFO");
		LicenseInfoDialog info = window(LicenseInfoDialog.class);
		PropertyTable table = onEdt(() -> find(info, PropertyTable.class).get(0));
		assertEquals("No valid license is installed.", onEdt(() -> table.getValueAt(0, 1)));

		click(info, "Install New License...");
		InstallLicenseDialog install = window(InstallLicenseDialog.class);
		InstallLicensePanel panel = onEdt(() -> find(install, InstallLicensePanel.class).get(0));

		// a readable file, chosen by browsing, is not a valid licence
		File file = File.createTempFile("licence", ".lic");
		Files.write(file.toPath(), "holder=someone\n".getBytes("UTF-8"));
		SwingUtilities.invokeLater(panel.browseButton::doClick);
		JFileChooser chooser = chooser();
		onEdt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); return null; });
		assertEquals("<html>\"" + file.getName() + "\" is not a valid license file.</html>", closeError());
		onEdt(() -> {
			assertFalse(find(install, AbstractButton.class).stream().filter(b -> "Install this License".equals(b.getText())).findFirst().get().isEnabled());
			assertEquals(Color.RED, panel.browseButton.getForeground());
			return null;
		});

		// installing checks it again and refuses it too
		assertEquals("\"" + file.getName() + "\" is not a valid license file.",
				assertThrows(InvalidLicenseException.class, () -> new LicensesManager().saveLicense(file)).getMessage());

		// the same file checked again after it became unreadable (browse, then cancel)
		assertTrue(file.delete());
		SwingUtilities.invokeLater(panel.browseButton::doClick);
		JFileChooser again = chooser();
		onEdt(() -> { again.cancelSelection(); return null; });
		assertEquals("<html>Cannot read the license file \"" + file.getName() + "\".</html>", closeError());

		// nothing was installed
		assertEquals("No valid license is installed.",
				assertThrows(InvalidLicenseException.class, () -> new LicensesManager().getLicense()).getMessage());

		onEdt(() -> { install.dispose(); return null; });
		waitFor(() -> !install.isShowing());
		assertEquals("No valid license is installed.", onEdt(() -> table.getValueAt(0, 1)));
		click(info, "OK");
		waitFor(() -> !info.isShowing());
	}

	@Test
	void f1OpensHelpAtTheMainTopicAndAboutShowsTheVersion() throws Exception {
		AppWindows main = RunningApp.start();
		onEdt(() -> {
			KeyStroke f1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
			main.getRootPane().getActionForKeyStroke(f1).actionPerformed(new ActionEvent(main.getRootPane(), ActionEvent.ACTION_PERFORMED, null));
			return null;
		});
		Window help = window(Window.class, w -> !find(w, JHelp.class).isEmpty());
		assertEquals("main", onEdt(() -> find(help, JHelp.class).get(0).getModel().getCurrentID().id));
		onEdt(() -> { help.setVisible(false); return null; });

		menu("ABOUT");
		Window about = window(Window.class, w -> w.getClass().getName().endsWith("AboutDialog$AboutView"));
		assertTrue(onEdt(() -> find(about, javax.swing.JLabel.class).stream().anyMatch(l -> "1.2.3".equals(l.getText()))));
		click(about, "OK");
		waitFor(() -> !about.isShowing());
	}

	/** Clicks a menu item of the main window later, as a modal dialog may open. */
	public static void menu(String name) throws Exception {
		JMenuItem item = onEdt(() -> find(AppWindows.getMainWindow().getJMenuBar(), JMenuItem.class).stream()
				.filter(i -> name.equals(i.getName())).findFirst().get());
		SwingUtilities.invokeLater(item::doClick);
	}

	static void click(Container c, String text) throws Exception {
		AbstractButton b = onEdt(() -> find(c, AbstractButton.class).stream().filter(x -> text.equals(x.getText())).findFirst().get());
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Closes the shown error dialog and returns its message. */
	public static String closeError() throws Exception {
		AbstractOptionDialog error = window(AbstractOptionDialog.class);
		String text = onEdt(() -> find(error, javax.swing.JLabel.class).stream().map(l -> l.getText())
				.filter(t -> t != null && t.startsWith("<html>")).findFirst().get());
		click(error, "OK");
		waitFor(() -> !error.isShowing());
		return text;
	}

	public static <T extends Window> T window(Class<T> type) throws Exception {
		return window(type, w -> true);
	}

	public static <T extends Window> T window(Class<T> type, java.util.function.Predicate<Window> test) throws Exception {
		AtomicReference<T> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && test.test(w)) {
					found.set(type.cast(w));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	static JFileChooser chooser() throws Exception {
		Window w = window(Window.class, x -> !find(x, JFileChooser.class).isEmpty());
		return onEdt(() -> find(w, JFileChooser.class).get(0));
	}
}
