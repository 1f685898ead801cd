/*
 * Drives the job package settings dialog of the running program through the New and Edit actions,
 * then checks what lands in the tab's DownloadContext. Each test opens the dialog, reaches its
 * pages through a map built from the dialog's tree, and fills form fields, check boxes, table rows
 * and rule tables inside onEdt. It then presses OK or Cancel. press only schedules the click, so a
 * waitFor on the visible result must follow it. All tests share one started program, so tests that
 * add tabs remove them at the end.
 */
package com.app.ui.tree;

import static com.app.desktop.gui.common.help.HelpTopic.*;
import static com.dradavex.darcy.desktop.gui.RunningApp.find;
import static com.dradavex.darcy.desktop.gui.RunningApp.onEdt;
import static com.dradavex.darcy.desktop.gui.RunningApp.press;
import static com.dradavex.darcy.desktop.gui.RunningApp.waitFor;
import static com.dradavex.darcy.desktop.gui.RunningApp.window;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.*;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

import com.app.client.ui.main.tabs.EditorWindow;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.desktop.gui.common.message.MessageType;
import com.app.desktop.gui.main.settings.SettingsSection;
import com.app.desktop.gui.main.settings.rules.*;
import com.app.model.download.DownloadContext;
import com.app.ui.tree.editor.BasicSettings;
import com.dradavex.darcy.desktop.gui.RunningApp;
import com.qualania.util.AppConfig;
import com.ui.main.AppWindows;
import com.ui.main.JobAction;
import com.velverex.ui.*;
import com.zenvodex.editor.RegexPanel;

import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig;
import de.phleisch.app.itsucks.filter.download.impl.ContentFilter.ContentFilterConfig;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;
import de.phleisch.app.itsucks.io.http.impl.*;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.ResponseCodeRange;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/**
 * New and Edit job package through the settings dialog, as the toolbar and menu run them.
 */
class JobPackageDialogTest {

	/**
	 * Puts a value on every page, presses OK and compares all context values as one space-joined
	 * string, so a single failure shows every field at once.
	 */
	@Test
	void newWithAValueOnEveryPageOpensThemInANewTab() throws Exception {
		AppWindows main = RunningApp.start();
		// open fires the action later on the event thread and returns once the dialog is showing,
		// because the dialog may be modal and would block a direct call.
		JobPackageDialog dialog = open(JobAction.NEW);
		// The map keeps breadth-first tree order, which the topics array below depends on.
		Map<Class<?>, Container> pages = pages(dialog);
		String folder = AppConfig.getDownloadDirectory().getAbsolutePath();
		// The expected string compares the save path as save.getAbsolutePath().
		File save = new File(folder, "site");
		onEdt(() -> {
			Container basic = pages.get(BasicSettings.class), con = pages.get(ConnectionSettings.class);
			Container rules = pages.get(RulesSettings.class);
			// Both defaults are joined with "|" so that one assertion reports both values.
			assertEquals("New Job Package|" + folder, text(basic, "Name:").getText() + "|" + text(basic, "Save Path:").getText());
			// the overview links jump to their pages, each page's Help button carries its topic
			link(pages.get(ConnectionOverviewPanel.class), "Cookies Settings");
			// Child 0 of contentPanel is the page currently shown, and a link click must replace
			// it.
			assertSame(pages.get(CookieSettingsPanel.class), dialog.contentPanel.getComponent(0));
			link(pages.get(CustomRulesPanel.class), "Request Filters");
			assertSame(pages.get(RequestFiltersPanel.class), dialog.contentPanel.getComponent(0));
			// pages in tree order (breadth first)
			HelpTopic[] topics = { JOB_PACKAGE_EDIT_BASIC_SETTINGS, JOB_PACKAGE_EDIT_CONNECTION, JOB_PACKAGE_EDIT_CUSTOM_RULES,
					JOB_PACKAGE_EDIT_BASIC_CONNECTIONS_SETTINGS, JOB_PACKAGE_EDIT_AUTH_SETTINGS, JOB_PACKAGE_EDIT_COOKIES_SETTINGS,
					JOB_PACKAGE_EDIT_HRC_SETTINGS, JOB_PACKAGE_EDIT_SIMPLE_RULES, JOB_PACKAGE_EDIT_REQUEST_FILTERS,
					JOB_PACKAGE_EDIT_REPLY_CONTENT_FILTERS };
			// i walks the topics in step with pages.values(), so adding or moving a tree node
			// shifts the topic expected for every page after it.
			int i = 0;
			for (Container page : pages.values()) {
				String id = topics[i++].getHelpId();
				// The help id may sit on any JComponent of the page as client property "HelpID",
				// and the id is passed as the failure message.
				assertTrue(find(page, JComponent.class).stream().anyMatch(c -> id.equals(c.getClientProperty("HelpID"))), id);
			}

			set(basic, "Name:", "Site A", "URL(s):", "http://127.0.0.1:1/a/ | http://127.0.0.1:1/b/",
					"Save Path:", save.getPath());
			// The first spinner on the basic page is the one read back as getWorkerThreads, the 5
			// in the expected string.
			find(basic, JSpinner.class).get(0).setValue(5);
			// click toggles each box, so the expected true values need these boxes to start
			// unchecked.
			click(basic, "Drop Ignored Links", "Drop Finished Links");
			set(con, "Max Connections Number:", "4", "Max Retries Number:", "7", "User Agent:", "UA-test",
					"Bandwidth Limit (bytes/s):", "1000");
			// Send Referral and Resume Partial start checked, as the false values expected below
			// show, so these clicks turn them off.
			click(con, "Enabled Proxy Connection", "Enabled Proxy Authentication", "Send Referral", "Resume Partial");
			// The order is host, port, user, password.
			String[] proxy = { "proxy.local", "3128", "pu", "pp" };
			// For i < 2 the fields come after "Proxy Host:", otherwise after "Proxy Credentials:",
			// and i % 2 picks the first or second field; for example i = 3 gives field 1 of the
			// credentials row, "pp".
			for (i = 0; i < 4; i++) {
				find((Container) next(con, i < 2 ? "Proxy Host:" : "Proxy Credentials:"), JTextComponent.class)
						.get(i % 2).setText(proxy[i]);
			}
			// the last cell of each is still in its editor when OK is pressed
			row(pages.get(AuthenticationSettingsPanel.class), "h1", "u1");
			type(pages.get(AuthenticationSettingsPanel.class), 2, "p1");
			row(pages.get(CookieSettingsPanel.class), "c1", "v1", "d1");
			type(pages.get(CookieSettingsPanel.class), 3, "/p");
			// The columns are host, code from, code to and action; type adds the wait in column 4,
			// read back as "h2 500 503 Retry 9".
			row(pages.get(ResponseCodeSettingsPanel.class), "h2", "500", "503", "Retry");
			type(pages.get(ResponseCodeSettingsPanel.class), 4, "9");
			// The expected false for "do not leave" and "save every file" and true for the size
			// filter and "accept" mean the first two boxes start checked and the last two
			// unchecked; matching is by text prefix.
			click(rules, "Do not leave", "Save every file", "Limit the file size", "Accept files");
			set(rules, "Allowed host names:", "host\\.a", "Save to disk rules:", ".*\\.png", "Max recursion depth:", "3",
					"URL prefix:", "http://127.0.0.1:1/a/", "Max links to follow:", "50", "Time limit:", "5m",
					"Min file size:", "1 KB", "Max file size:", "2 MB");
			// onEdt takes a Callable, so the block must return a value.
			return null;
		});
		// addRule runs outside onEdt because it waits for the regular expression editor window,
		// which needs the event thread free.
		addRule(dialog, SettingsSection.REQUEST_FILTERS, ".*\\.jpg");
		addRule(dialog, SettingsSection.REPLY_CONTENT_RULES, "secret");

		press(dialog, "OK");
		// The main window must be enabled again as well, since New keeps it disabled until the tab
		// is added.
		waitFor(() -> main.getTabs().getTabCount() == 1 && main.isEnabled());
		DownloadContext c = onEdt(() -> ((EditorWindow) main.getTabs().getComponentAt(0)).getContext());
		// Each of the next casts takes the first entry of its list, the only one added above.
		HttpResponseCodeBehaviourHostConfig host = (HttpResponseCodeBehaviourHostConfig) c.getResponseCodeConfigs().get(0);
		ResponseCodeRange range = (ResponseCodeRange) host.getResponseCodeBehaviour().getConfigurationList().iterator().next();
		RegExpFilterRule rule = (RegExpFilterRule) c.getFilterRules().get(0);
		ContentFilterConfig content = (ContentFilterConfig) c.getContentFilterConfigs().get(0);
		// str expands Object arrays with Arrays.toString, so the credential and cookie arrays
		// appear as [h1, u1, p1] and [c1, v1, d1, /p].
		assertEquals("Site A [http://127.0.0.1:1/a/, http://127.0.0.1:1/b/] " + save.getAbsolutePath() + " 5 true true"
				+ " 4 7 true proxy.local 3128 true pu pp false UA-test 1000 false"
				+ " [h1, u1, p1] [c1, v1, d1, /p] h2 500 503 Retry 9"
				+ " false [host\\.a] false [.*\\.png] 3 http://127.0.0.1:1/a/ 50 5m true 1 KB 2 MB true .*\\.jpg true secret true",
				str(c.getName(), c.getUrls(), c.getSavePath(), c.getWorkerThreads(), c.isDropIgnoredJobs(),
						c.isDropFinishedJobs(), c.getMaxConnectionsPerServer(), c.getMaxRetryCount(), c.isProxyEnabled(),
						c.getProxyServer(), c.getProxyPort(), c.isProxyAuthenticationEnabled(), c.getProxyUser(),
						c.getProxyPassword(), c.isSendReferer(), c.getUserAgent(), c.getBandwidthLimit(), c.isTryResume(),
						((HttpAuthenticationCredentials) c.getAuthenticationCredentials().get(0)).toStringArray(),
						((Cookie) c.getCookies().get(0)).toStringArray(), host.getHostnameRegexp(),
						range.getResponseCodeFrom(), range.getResponseCodeTo(), range.getAction().getLabel(),
						range.getTimeToWaitBetweenRetry(), c.isDontLeaveDomain(), c.getAllowedHostNames(),
						c.isDontStdAnything(), c.getSaveToDisk(), c.getMaxRecursionDepth(), c.getUrlPrefix(),
						c.getMaxLinksToFollow(), c.getTimeLimitAsText(), c.hasFileSizeFilter(), c.getMinSizeAsText(),
						c.getMaxSizeAsText(), c.isAcceptWhenLengthNotSet(), rule.getPattern(), rule.isAccept(),
						content.getPattern(), content.isAccept()));
		// Removes the tab so that later tests in the same program start with none.
		closeTabs(main);
	}

	/**
	 * The edit must change the open tab in place, and a cancelled edit must change nothing.
	 */
	@Test
	void editAppliesChangesToTheCurrentTabAndCancelChangesNothing() throws Exception {
		AppWindows main = RunningApp.start();
		// An unchanged New package, built from the template, serves as the tab to edit.
		press(open(JobAction.NEW), "OK");
		waitFor(() -> main.getTabs().getTabCount() == 1 && main.isEnabled());
		EditorWindow tab = onEdt(() -> (EditorWindow) main.getTabs().getComponentAt(0));
		DownloadContext c = tab.getContext();
		String id = c.getId();
		// Marking it saved lets the later isSaved() false and the enabled SAVE item show that the
		// edit marked the package changed.
		c.setSaved(true);

		JobPackageDialog dialog = open(JobAction.EDIT);
		onEdt(() -> {
			Map<Class<?>, Container> pages = pages(dialog);
			// The dialog must show the tab's current values, here the template name.
			assertEquals("New Job Package", text(pages.get(BasicSettings.class), "Name:").getText());
			set(pages.get(BasicSettings.class), "Name:", "Edited", "URL(s):", "http://127.0.0.1:1/e/");
			set(pages.get(ConnectionSettings.class), "User Agent:", "UA-2");
			return null;
		});
		press(dialog, "OK");
		// a wrong open as new would have disabled the main window until its tab was added
		waitFor(() -> !dialog.isShowing() && main.isEnabled()
				&& find(tab.getTabComponent(), JLabel.class).stream().anyMatch(l -> "Edited".equals(l.getText())));
		onEdt(() -> {
			assertEquals(1, main.getTabs().getTabCount());
			// The very same tab object must remain, not a replacement tab.
			assertSame(tab, main.getTabs().getComponentAt(0));
			// changed values applied, the template's values nobody touched kept
			assertEquals("Edited [http://127.0.0.1:1/e/] UA-2 " + id + " false 3 2 2 2 true", str(c.getName(), c.getUrls(),
					c.getUserAgent(), c.getId(), c.isSaved(), c.getMaxRetryCount(), c.getWorkerThreads(),
					c.getMaxConnectionsPerServer(), c.getMaxRecursionDepth(), c.isSendReferer()));
			assertTrue(find(main.getJMenuBar(), JMenuItem.class).stream().anyMatch(m -> "SAVE".equals(m.getName()) && m.isEnabled()));
			return null;
		});

		// The package object is kept so that Cancel can be checked not to swap it for a new one.
		Object pkg = c.getJobPackage();
		JobPackageDialog cancelled = open(JobAction.EDIT);
		onEdt(() -> { set(pages(cancelled).get(BasicSettings.class), "Name:", "Dropped"); return null; });
		press(cancelled, "Cancel");
		waitFor(() -> !cancelled.isShowing());
		// Cancel must leave both the package object and the name edited before.
		assertSame(pkg, c.getJobPackage());
		assertEquals("Edited", c.getName());
		closeTabs(main);
	}

	/**
	 * A package built with no settings must read false, false, null and no filters, and reading
	 * must not add a filter to the package.
	 */
	@Test
	void aPackageWithoutSettingsReadsTheDefaultsAndGainsNoFilter() {
		DownloadContext bare = DownloadContext.create(new SerializableJobPackage());
		assertEquals("false false null []", str(bare.isDropIgnoredJobs(), bare.isDropFinishedJobs(),
				bare.getAllowedHostNames(), bare.getJobPackage().getFilters()));
	}

	/**
	 * Each refused call puts the bad text in a field, presses OK and expects the error, then
	 * restores the good text so only one fault is present at a time.
	 */
	@Test
	void wrongInputIsRefusedWithThePagesMessage() throws Exception {
		AppWindows main = RunningApp.start();
		JobPackageDialog dialog = open(JobAction.NEW);
		Map<Class<?>, Container> pages = onEdt(() -> pages(dialog));
		Container basic = pages.get(BasicSettings.class), rules = pages.get(RulesSettings.class);
		// The template URL is kept so that it can be restored after the two URL failures.
		String url = onEdt(() -> text(basic, "URL(s):").getText());
		refused(dialog, basic, "URL(s):", "", url, "At least one URL is required.");
		refused(dialog, basic, "URL(s):", "no url", url, "Invalid URL: \"no url\".");
		// The size fields are checked only with "Limit the file size" on, so it is switched on
		// first.
		onEdt(() -> { click(rules, "Limit the file size"); return null; });
		refused(dialog, rules, "Min file size:", "lots", "-1", "Invalid min file size [lots]");
		refused(dialog, rules, "Save to disk rules:", "([", "", "Invalid save to disk rule: invalid reg exp [([].");
		// A leading "*" is a dangling quantifier in Java regular expressions, so this rule cannot
		// compile.
		addRule(dialog, SettingsSection.REQUEST_FILTERS, "*.jpg");
		// With a null label nothing is typed or restored, and the bad rule stays until Cancel
		// drops the dialog.
		refused(dialog, pages.get(RequestFiltersPanel.class), null, null, null,
				"Invalid Request Filter 0: invalid reg exp [*.jpg].");
		press(dialog, "Cancel");
		waitFor(() -> !dialog.isShowing());
		// After the refusals, Cancel must add no tab.
		assertEquals(0, (int) onEdt(() -> main.getTabs().getTabCount()));
	}

	/** Bad text in the field, OK: the dialog stays on the page and shows its message; then the good text back. */
	private static void refused(JobPackageDialog dialog, Container page, String label, String bad, String good,
			String message) throws Exception {
		// A null label means the bad input is already in place.
		if (label != null) {
			onEdt(() -> { set(page, label, bad); return null; });
		}
		press(dialog, "OK");
		// MessageType.ERROR gives the one error dialog that is waited for and then hidden.
		Window error = MessageType.ERROR.getDialog();
		waitFor(error::isShowing);
		String details = onEdt(() -> find(error, JTextArea.class).get(0).getText());
		assertTrue(details.contains(message), details);
		onEdt(() -> { error.setVisible(false); return null; });
		// After a refusal, the dialog must have switched to the page holding the bad input.
		assertSame(page, onEdt(() -> dialog.contentPanel.getComponent(0)));
		assertTrue(dialog.isShowing());
		if (label != null) {
			onEdt(() -> { set(page, label, good); return null; });
		}
	}

	/**
	 * actionPerformed gets a null event, and invokeLater keeps a modal dialog from blocking the
	 * test thread.
	 */
	private static JobPackageDialog open(JobAction action) throws Exception {
		SwingUtilities.invokeLater(() -> action.getActionListener().actionPerformed(null));
		return window(JobPackageDialog.class);
	}

	/** Each page of the tree, by its class. */
	private static Map<Class<?>, Container> pages(JobPackageDialog dialog) {
		Map<Class<?>, Container> pages = new LinkedHashMap<>();
		// Nodes whose user object is not a NodeItem are skipped, and two pages of the same class
		// would keep only the later one.
		Enumeration<?> nodes = ((DefaultMutableTreeNode) dialog.tree.getModel().getRoot()).breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			Object item = ((DefaultMutableTreeNode) nodes.nextElement()).getUserObject();
			if (item instanceof NodeItem) {
				Component page = ((NodeItem) item).getComponent();
				pages.put(page.getClass(), (Container) page);
			}
		}
		return pages;
	}

	/** The component placed after the label of a form row. */
	private static Component next(Container page, String label) {
		// Only direct children are searched, and the field must be the next child after its label.
		Component[] all = page.getComponents();
		// The loop stops one short of the end, because a label in the last slot has no field after
		// it.
		for (int i = 0; i < all.length - 1; i++) {
			if (all[i] instanceof JLabel && label.equals(((JLabel) all[i]).getText())) {
				return all[i + 1];
			}
		}
		// An unknown label fails the test, with the label as the message.
		throw new AssertionError(label);
	}

	private static JTextComponent text(Container page, String label) {
		// The field may be nested inside the component after the label, so the first text
		// component under it is taken.
		return find((Container) next(page, label), JTextComponent.class).get(0);
	}

	/** Label, text, label, text ... */
	private static void set(Container page, String... pairs) {
		// The arguments must come in label and text pairs; an odd count fails on pairs[i + 1].
		for (int i = 0; i < pairs.length; i += 2) {
			text(page, pairs[i]).setText(pairs[i + 1]);
		}
	}

	private static void click(Container page, String... boxes) {
		for (String box : boxes) {
			// The first box whose text starts with the given prefix is toggled, and a missing box
			// throws from get().
			find(page, JCheckBox.class).stream().filter(b -> b.getText().startsWith(box)).findFirst().get().doClick();
		}
	}

	private static void link(Container overview, String section) {
		JLabel link = find(overview, JLabel.class).stream().filter(l -> section.equals(l.getText())).findFirst().get();
		for (MouseListener l : link.getMouseListeners()) {
			// The link is a label, not a button, so its mouse listeners are called directly with a
			// single synthetic click.
			l.mouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		}
	}

	/** Add on a table page, then the cells typed in. */
	private static void row(Container page, String... cells) {
		// Add may leave the new row editing, and a later commit of that editor could overwrite the
		// values set here.
		find(page, AbstractButton.class).stream().filter(b -> "Add".equals(b.getText())).findFirst().get().doClick();
		JTable table = find(page, JTable.class).get(0);
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		for (int i = 0; i < cells.length; i++) {
			// Cell i of the last row receives cells[i], from column 0 onward.
			table.setValueAt(cells[i], table.getRowCount() - 1, i);
		}
	}

	/** Text typed into a cell of the last row, left in the cell's editor. */
	private static void type(Container page, int column, String text) {
		JTable table = find(page, JTable.class).get(0);
		// The text is left uncommitted in the editor, to test that OK commits it.
		table.editCellAt(table.getRowCount() - 1, column);
		((JTextComponent) table.getEditorComponent()).setText(text);
	}

	/** Add on a rule page: the pattern typed in the regular expression editor, its Add pressed, then accepted. */
	private static void addRule(JobPackageDialog dialog, SettingsSection section, String pattern) throws Exception {
		// Selecting the section shows its page, which then sits as child 0 of contentPanel.
		Container page = onEdt(() -> { dialog.selectSection(section); return (Container) dialog.contentPanel.getComponent(0); });
		press(page, "Add");
		// The rule editor is identified as the showing window that contains a RegexPanel.
		Window editor = window(Window.class, w -> !find(w, RegexPanel.class).isEmpty());
		onEdt(() -> { find(find(editor, RegexPanel.class).get(0), JTextArea.class).get(0).setText(pattern); return null; });
		press(editor, "Add");
		JTable table = onEdt(() -> find(page, JTable.class).get(0));
		// The editor must be closed and the new row must be in the table before that row is
		// changed.
		waitFor(() -> !editor.isShowing() && table.getRowCount() > 0);
		// Column 1 is the accept flag, read back as the true after each pattern in the first test.
		onEdt(() -> { table.setValueAt(Boolean.TRUE, table.getRowCount() - 1, 1); return null; });
	}

	private static String str(Object... values) {
		StringBuilder sb = new StringBuilder();
		for (Object v : values) {
			// For example, str("a", new String[] {"b", "c"}, 3) gives "a [b, c] 3".
			sb.append(sb.length() > 0 ? " " : "").append(v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
		}
		return sb.toString();
	}

	private static void closeTabs(AppWindows main) throws Exception {
		onEdt(() -> {
			// The loop always removes tab 0 by its EditorWindow id until no tab is left.
			while (main.getTabs().getTabCount() > 0) {
				main.getTabs().removeTabById(((EditorWindow) main.getTabs().getComponentAt(0)).getId());
			}
			return null;
		});
	}
}
