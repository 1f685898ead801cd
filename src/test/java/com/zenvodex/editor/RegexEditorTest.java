/*
 * Opens the Regular Expressions Editor from its menu item and runs patterns against a test text
 * with the panel's match button. The result is read from the test area's background: light green
 * for a match, light red for none. It covers a partial and a full match, then an invalid pattern
 * whose error prompt shows the parser's detail. Last, the header's help button must open a JHelp
 * window at the editor's topic.
 */
package com.zenvodex.editor;

import static com.dradavex.darcy.desktop.gui.RunningApp.answer;
import static com.dradavex.darcy.desktop.gui.RunningApp.find;
import static com.dradavex.darcy.desktop.gui.RunningApp.onEdt;
import static com.dradavex.darcy.desktop.gui.RunningApp.waitFor;
import static com.dradavex.darcy.desktop.gui.RunningApp.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.util.Arrays;

import javax.help.JHelp;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.app.desktop.gui.common.message.AbstractOptionDialog;
import com.app.desktop.ui.components.dialog.DescriptionPanel;
import com.dradavex.darcy.desktop.gui.RunningApp;

/**
 * Tools → Regular Expressions Editor: a match, no match (partial and full), a bad pattern with its
 * error and details, and the header's help button.
 */
class RegexEditorTest {

	/**
	 * The two backgrounds the panel is expected to set; assertEquals compares colors by RGB value.
	 */
	private static final Color GREEN = new Color(204, 255, 204), RED = new Color(255, 204, 204);

	@Test
	void patternIsRunAgainstTheTextAndABadPatternShowsItsError() throws Exception {
		RunningApp.start();
		SwingUtilities.invokeLater(RunningApp.menuItem("REGEX_EDITOR")::doClick);
		RegexEditorDialog dialog = window(RegexEditorDialog.class);
		RegexPanel panel = dialog.panel;
		// The match button is found by its MatchListener, not by its text.
		JButton run = onEdt(() -> find(panel, JButton.class).stream()
				.filter(b -> Arrays.stream(b.getActionListeners()).anyMatch(l -> l instanceof MatchListener)).findFirst().get());

		// Worked cases on "xfooy": FO+ finds "foo" without full match, so matching is expected to
		// ignore case. bar finds nothing. Under full match, fo+ cannot cover the whole text, while
		// x.*y can.
		assertEquals(GREEN, runWith(panel, run, "FO+", "xfooy", false));
		assertEquals(RED, runWith(panel, run, "bar", "xfooy", false));
		assertEquals(RED, runWith(panel, run, "fo+", "xfooy", true));
		assertEquals(GREEN, runWith(panel, run, "x.*y", "xfooy", true));

		// "(ab" leaves a group open, which the pattern parser rejects.
		onEdt(() -> { panel.patternArea.setText("(ab"); return null; });
		// invokeLater, so the test thread is free to read the error prompt the click raises.
		SwingUtilities.invokeLater(run::doClick);
		AbstractOptionDialog error = window(AbstractOptionDialog.class);
		String details = onEdt(() -> find(error, JTextArea.class).get(0).getText());
		assertTrue(details.contains("Unclosed group"), details);
		// answer presses OK and returns the prompt's message.
		assertEquals("<html>Invalid Regular Expression</html>", answer("OK"));

		// the help button of the dialog header opens help at the editor's topic
		onEdt(() -> { find(dialog, DescriptionPanel.class).stream().flatMap(p -> find(p, JButton.class).stream()).findFirst().get().doClick(); return null; });
		// The help window is told apart from other windows by the JHelp it contains.
		Window help = window(Window.class, w -> !find(w, JHelp.class).isEmpty());
		assertEquals("regular expressions editor", onEdt(() -> find(help, JHelp.class).get(0).getModel().getCurrentID().id));
		// Help is hidden and the dialog disposed so later tests do not find them.
		onEdt(() -> { help.setVisible(false); dialog.dispose(); return null; });
		waitFor(() -> !dialog.isShowing());
	}

	private static Color runWith(RegexPanel panel, JButton run, String pattern, String text, boolean full) throws Exception {
		return onEdt(() -> {
			panel.patternArea.setText(pattern);
			panel.testArea.setText(text);
			panel.fullMatchBox.setSelected(full);
			run.doClick();
			// doClick runs the listeners before returning, so the background read here is the one
			// the match set.
			return panel.testArea.getBackground();
		});
	}
}
