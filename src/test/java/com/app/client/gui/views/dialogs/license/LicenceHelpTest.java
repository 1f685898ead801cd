/*
 * Help-menu tests that drive the running application through RunningApp. Menu clicks are queued
 * with invokeLater; window, chooser and find then locate the resulting dialogs and components,
 * onEdt reads them on the event thread, and answer presses a button on the showing message and
 * returns its text. The first test offers a licence file by browsing and also passes it to
 * LicensesManager directly, and checks that both refuse it and that no licence ends up installed.
 * The other tests cover F1 help, the About version and a confirm question's answer.
 */
package com.app.client.gui.views.dialogs.license;

import static com.dradavex.darcy.desktop.gui.RunningApp.answer;
import static com.dradavex.darcy.desktop.gui.RunningApp.chooser;
import static com.dradavex.darcy.desktop.gui.RunningApp.find;
import static com.dradavex.darcy.desktop.gui.RunningApp.onEdt;
import static com.dradavex.darcy.desktop.gui.RunningApp.press;
import static com.dradavex.darcy.desktop.gui.RunningApp.waitFor;
import static com.dradavex.darcy.desktop.gui.RunningApp.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.app.core.ui.components.table.PropertyTable;
import com.app.desktop.gui.common.message.AbstractOptionDialog;
import com.app.desktop.gui.common.message.MessageType;
import com.app.desktop.gui.common.message.YesNoDialog;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.ui.main.AppWindows;

/**
 * Help menu jobs: License Info and installing a licence file (always refused), F1 help, About.
 */
class LicenceHelpTest {

	@Test
	void licenceFilesAreRefusedAndNothingIsInstalled() throws Exception {
		RunningApp.start();
		// Queued on the event thread rather than clicked here, so the test thread stays free to
		// wait for the dialog with window.
		SwingUtilities.invokeLater(RunningApp.menuItem("LICENSE_INFO")::doClick);
		LicenseInfoDialog info = window(LicenseInfoDialog.class);
		// The status text sits in row 0, column 1 of the dialog's first PropertyTable.
		PropertyTable table = onEdt(() -> find(info, PropertyTable.class).get(0));
		assertEquals("No valid license is installed.", onEdt(() -> table.getValueAt(0, 1)));

		press(info, "Install New License...");
		InstallLicenseDialog install = window(InstallLicenseDialog.class);
		InstallLicensePanel panel = onEdt(() -> find(install, InstallLicensePanel.class).get(0));

		// a readable file, chosen by browsing, is not a valid licence
		File file = File.createTempFile("licence", ".lic");
		// The file is readable but its content is not accepted as a licence.
		Files.write(file.toPath(), "holder=someone\n".getBytes("UTF-8"));
		SwingUtilities.invokeLater(panel.browseButton::doClick);
		JFileChooser chooser = chooser();
		onEdt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); return null; });
		// The refusal shows as an HTML-wrapped message; answer presses OK and returns that text.
		assertEquals("<html>\"" + file.getName() + "\" is not a valid license file.</html>", answer("OK"));
		onEdt(() -> {
			// After a refused file, the install button stays disabled and the browse button turns
			// red.
			assertFalse(find(install, AbstractButton.class).stream().filter(b -> "Install this License".equals(b.getText())).findFirst().get().isEnabled());
			assertEquals(Color.RED, panel.browseButton.getForeground());
			return null;
		});

		// installing checks it again and refuses it too
		assertEquals("\"" + file.getName() + "\" is not a valid license file.",
				assertThrows(InvalidLicenseException.class, () -> new LicensesManager().saveLicense(file)).getMessage());

		// the same file checked again after it became unreadable (browse, then cancel)
		assertTrue(file.delete());
		// Cancelling the chooser still checks the file chosen before; that file is now deleted, so
		// the message changes to the unreadable one.
		SwingUtilities.invokeLater(panel.browseButton::doClick);
		JFileChooser again = chooser();
		onEdt(() -> { again.cancelSelection(); return null; });
		assertEquals("<html>Cannot read the license file \"" + file.getName() + "\".</html>", answer("OK"));

		// nothing was installed
		assertEquals("No valid license is installed.",
				assertThrows(InvalidLicenseException.class, () -> new LicensesManager().getLicense()).getMessage());

		// Closing the install dialog leaves the info table showing that no licence is installed.
		onEdt(() -> { install.dispose(); return null; });
		waitFor(() -> !install.isShowing());
		assertEquals("No valid license is installed.", onEdt(() -> table.getValueAt(0, 1)));
		press(info, "OK");
		waitFor(() -> !info.isShowing());
	}

	@Test
	void f1OpensHelpAtTheMainTopicAndAboutShowsTheVersion() throws Exception {
		AppWindows main = RunningApp.start();
		onEdt(() -> {
			KeyStroke f1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
			// The action bound to F1 is taken from the root pane and run with a built event,
			// instead of sending a key press.
			main.getRootPane().getActionForKeyStroke(f1).actionPerformed(new ActionEvent(main.getRootPane(), ActionEvent.ACTION_PERFORMED, null));
			return null;
		});
		// The help window is whichever window contains a JHelp component.
		Window help = window(Window.class, w -> !find(w, JHelp.class).isEmpty());
		// The help model's current ID shows which topic opened.
		assertEquals("main", onEdt(() -> find(help, JHelp.class).get(0).getModel().getCurrentID().id));
		onEdt(() -> { help.setVisible(false); return null; });

		SwingUtilities.invokeLater(RunningApp.menuItem("ABOUT")::doClick);
		// About is matched by the ending of its class name, since the test gets no reference to
		// it.
		Window about = window(Window.class, w -> w.getClass().getName().endsWith("AboutDialog$AboutView"));
		// 1.2.3 is also the running version that UpdateCheckTest expects.
		assertTrue(onEdt(() -> find(about, javax.swing.JLabel.class).stream().anyMatch(l -> "1.2.3".equals(l.getText()))));
		press(about, "OK");
		waitFor(() -> !about.isShowing());
	}

	@Test
	void aMessageOfAQuestionTypeAsksWithItsButtonsAndGivesTheAnswer() throws Exception {
		RunningApp.start();
		// Holds -2 until showDialog returns on the event thread and stores its result.
		AtomicInteger result = new AtomicInteger(-2);
		SwingUtilities.invokeLater(() -> result.set(AbstractOptionDialog.showDialog(MessageType.CONFIRM, "Go on?")));
		// Pressing No must make showDialog return NO_OPTION.
		assertEquals("<html>Go on?</html>", answer("No"));
		waitFor(() -> result.get() == YesNoDialog.NO_OPTION);
	}
}
