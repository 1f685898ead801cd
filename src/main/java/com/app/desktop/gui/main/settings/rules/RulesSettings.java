/*
 * Edits a package's simple rules as a form. The multi-line areas are read and written as one
 * trimmed, non-empty line per entry. init must run first, because it stores the value map shared
 * with the basic settings page and creates every component the other methods use. updateRuleFields
 * copies host names from that map and enables or disables fields according to the three check
 * boxes; it runs on show, after loading, and on each check box click. Integer.parseInt in
 * saveSettings throws NumberFormatException on non-integer text in the number fields.
 */
package com.app.desktop.gui.main.settings.rules;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.CheckBoxFactory;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.model.download.DownloadContext;
import com.app.ui.tree.FormRows;
import com.app.ui.tree.UrlRule;
import com.app.ui.tree.ValuePanel;
import com.qualania.util.Validator;

import de.phleisch.app.itsucks.filter.download.impl.FileSizeFilter;
import de.phleisch.app.itsucks.filter.download.impl.TimeLimitFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Job Package Configuration - Settings - Custom Rules - Simple Rules: stay on the domain, allowed
 * host names, save-to-disk rules, recursion depth, URL prefix, links and time limits and the file
 * size filter. Host names and save-to-disk rules are regular expressions, one per line.
 */
public class RulesSettings extends ValuePanel {

	private static final long serialVersionUID = 1L;

	/**
	 * These components are created in initComponents, so all of them are null until init runs.
	 */
	private JCheckBox doNotLeaveDomainBox;
	private JTextArea allowedHostNamesArea;
	private JCheckBox saveAllBox;
	private JTextArea saveToDiskArea;
	private JTextField maxRecursionDepthField;
	private JTextField urlPrefixField;
	private JTextField maxLinksToFollowField;
	private JTextField timeLimitField;
	private JCheckBox fileSizeBox;
	private JTextField minSizeField;
	private JTextField maxSizeField;
	private JCheckBox acceptWhenLengthNotSetBox;
	private JButton helpButton;

	public RulesSettings() {
		super();
	}

	/**
	 * Holds the map shared with the basic settings page, which keeps the host names of its URLs
	 * there, and builds the form.
	 */
	public void init(Map values) {
		setValues(values);
		initComponents();
		// This needs helpButton, which initComponents has just created.
		HelpBinder.enableButtonHelp(helpButton, HelpTopic.JOB_PACKAGE_EDIT_SIMPLE_RULES);
	}

	/**
	 * While the domain may not be left, the host names follow the URLs of the basic settings.
	 */
	public void show() {
		// Refreshing before showing brings in host names changed on the basic page since this page
		// was last shown.
		updateRuleFields();
		super.show();
	}

	@Override
	public void loadSettings(DownloadContext ctx) {
		doNotLeaveDomainBox.setSelected(ctx.isDontLeaveDomain());
		setLines(allowedHostNamesArea, ctx.getAllowedHostNames());
		saveAllBox.setSelected(ctx.isDontStdAnything());
		setLines(saveToDiskArea, ctx.getSaveToDisk());
		maxRecursionDepthField.setText(Integer.toString(ctx.getMaxRecursionDepth()));
		urlPrefixField.setText(ctx.getUrlPrefix());
		maxLinksToFollowField.setText(Integer.toString(ctx.getMaxLinksToFollow()));
		timeLimitField.setText(ctx.getTimeLimitAsText());
		fileSizeBox.setSelected(ctx.hasFileSizeFilter());
		minSizeField.setText(ctx.getMinSizeAsText());
		maxSizeField.setText(ctx.getMaxSizeAsText());
		acceptWhenLengthNotSetBox.setSelected(ctx.isAcceptWhenLengthNotSet());
		// This runs after the check boxes are set, so enabled states match the loaded values.
		// While the domain box is ticked, it also replaces the loaded host names with those in the
		// shared map.
		updateRuleFields();
	}

	/**
	 * Runs after the basic settings created the jobs: the host names of a package that may not
	 * leave its domain are taken from the job URLs.
	 */
	@Override
	public void saveSettings(DownloadContext ctx) {
		// setDontLeaveDomain must come before setAllowedHostNames, which reads it
		ctx.setDontLeaveDomain(doNotLeaveDomainBox.isSelected());
		ctx.setAllowedHostNames(getLines(allowedHostNamesArea));
		ctx.setDontStdAnything(saveAllBox.isSelected());
		ctx.setSaveToDisk(getLines(saveToDiskArea));
		// Trimming lets " 3 " parse as 3. Text that is not an integer throws NumberFormatException
		// here.
		ctx.setMaxRecursionDepth(Integer.parseInt(maxRecursionDepthField.getText().trim()));
		String urlPrefix = urlPrefixField.getText().trim();
		// An empty prefix is stored as null, not as an empty string.
		ctx.setUrlPrefix(urlPrefix.length() == 0 ? null : urlPrefix);
		ctx.setMaxLinksToFollow(Integer.parseInt(maxLinksToFollowField.getText().trim()));
		ctx.setTimeLimitAsText(timeLimitField.getText().trim());
		ctx.setFileSizeFilterEnabled(fileSizeBox.isSelected());
		// With the box unticked, only the filter is switched off. The min size, max size and
		// unknown-size values in the context are left untouched.
		if (fileSizeBox.isSelected()) {
			ctx.setMinSizeAsText(minSizeField.getText().trim());
			ctx.setMaxSizeAsText(maxSizeField.getText().trim());
			ctx.setAcceptWhenLengthNotSet(acceptWhenLengthNotSetBox.isSelected());
		}
	}

	@Override
	public List validateSettings() {
		Validator validator = new Validator();

		// Host name patterns are checked only while the area is editable. While the domain may not
		// be left, updateRuleFields fills them from the shared map.
		if (!doNotLeaveDomainBox.isSelected()) {
			String[] hosts = getLines(allowedHostNamesArea);
			for (int i = 0; i < hosts.length; i++) {
				validator.requireValidPattern(hosts[i], "Invalid allowed host name: invalid reg exp [" + hosts[i] + "].");
			}
		}
		String[] saveToDisk = getLines(saveToDiskArea);
		for (int i = 0; i < saveToDisk.length; i++) {
			validator.requireValidPattern(saveToDisk[i], "Invalid save to disk rule: invalid reg exp [" + saveToDisk[i] + "].");
		}
		validator.requireInteger(maxRecursionDepthField.getText().trim(), "Invalid max recursion depth: a number is required (-1 for no limit).");
		if (urlPrefixField.getText().trim().length() > 0) {
			validator.requireUrl(urlPrefixField.getText().trim(), "Invalid URL prefix: \"" + urlPrefixField.getText().trim() + "\".");
		}
		validator.requireInteger(maxLinksToFollowField.getText().trim(), "Invalid max links to follow: a number is required (-1 for no limit).");
		// The time limit is checked by parsing it into a throwaway TimeLimitFilter. Any
		// RuntimeException from the setter counts as invalid text.
		try {
			new TimeLimitFilter().setTimeLimitAsText(timeLimitField.getText().trim());
		} catch (RuntimeException e) {
			validator.addError("Invalid time limit [" + timeLimitField.getText().trim() + "]: a time like 90, 30s, 5m, 2h or 1d is required (-1 for no limit).");
		}
		if (fileSizeBox.isSelected()) {
			// Each size is parsed in its own try block, so two bad fields produce two separate
			// messages.
			FileSizeFilter sizes = new FileSizeFilter();
			try {
				sizes.setMinSizeAsText(minSizeField.getText().trim());
			} catch (RuntimeException e) {
				validator.addError("Invalid min file size [" + minSizeField.getText().trim() + "]: a size like 500, 20 KB or 1.5 MB is required (-1 for no limit).");
			}
			try {
				sizes.setMaxSizeAsText(maxSizeField.getText().trim());
			} catch (RuntimeException e) {
				validator.addError("Invalid max file size [" + maxSizeField.getText().trim() + "]: a size like 500, 20 KB or 1.5 MB is required (-1 for no limit).");
			}
		}

		return validator.getErrors();
	}

	/**
	 * Enables the fields that the check boxes leave in use, and shows the host names the basic
	 * settings derived from the URLs while the domain may not be left.
	 */
	void updateRuleFields() {
		boolean doNotLeaveDomain = doNotLeaveDomainBox.isSelected();
		// This holds the entry the basic settings page puts into the shared map. It is null when
		// no value has been put.
		Collection hosts = (Collection) getValue(UrlRule.ALLOWED_HOST_NAMES);
		// Names are copied in only while the domain box is ticked. Unticking leaves the last
		// copied names in the area, now editable.
		if (doNotLeaveDomain && hosts != null) {
			setLines(allowedHostNamesArea, (String[]) hosts.toArray(new String[hosts.size()]));
		}
		allowedHostNamesArea.setEnabled(!doNotLeaveDomain);
		// Save-to-disk rules are editable only when not every file is saved. The size fields and
		// the unknown-size box are editable only while the size filter is on.
		saveToDiskArea.setEnabled(!saveAllBox.isSelected());
		minSizeField.setEnabled(fileSizeBox.isSelected());
		maxSizeField.setEnabled(fileSizeBox.isSelected());
		acceptWhenLengthNotSetBox.setEnabled(fileSizeBox.isSelected());
	}

	private static String[] getLines(JTextArea area) {
		List lines = new ArrayList();
		// The text is split on \n only, and trimming each token also drops any \r. For example,
		// "a\n\n b \n" gives [a, b].
		String[] tokens = area.getText().split("\n");
		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].trim().length() > 0) {
				lines.add(tokens[i].trim());
			}
		}
		return (String[]) lines.toArray(new String[lines.size()]);
	}

	private static void setLines(JTextArea area, String[] lines) {
		StringBuilder sb = new StringBuilder();
		// A null array leaves the area empty. Each line ends with \n, so reading the area back
		// gives the same entries, trimmed and without blanks.
		for (int i = 0; lines != null && i < lines.length; i++) {
			sb.append(lines[i]).append("\n");
		}
		area.setText(sb.toString());
	}

	private void initComponents() {
		doNotLeaveDomainBox = CheckBoxFactory.createCheckBox("Do not leave the domain(s) of the start URLs");
		allowedHostNamesArea = new JTextArea(3, 30);
		saveAllBox = CheckBoxFactory.createCheckBox("Save every file (otherwise only the files matching the save to disk rules)");
		saveToDiskArea = new JTextArea(3, 30);
		maxRecursionDepthField = new JTextField(8);
		urlPrefixField = new JTextField(30);
		maxLinksToFollowField = new JTextField(8);
		timeLimitField = new JTextField(8);
		fileSizeBox = CheckBoxFactory.createCheckBox("Limit the file size");
		minSizeField = new JTextField(8);
		maxSizeField = new JTextField(8);
		acceptWhenLengthNotSetBox = CheckBoxFactory.createCheckBox("Accept files of unknown size");
		helpButton = ButtonFactory.createHelpIconButton();

		// One listener is shared by the three check boxes, so clicking any of them recomputes
		// every enabled state.
		ActionListener update = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateRuleFields();
			}
		};
		doNotLeaveDomainBox.addActionListener(update);
		saveAllBox.addActionListener(update);
		fileSizeBox.addActionListener(update);

		// Row numbers start at 1 because addHeader uses row 0. The filler at row 13 takes the
		// spare height.
		FormRows.addHeader(this, "Define here which links are followed and which files are saved.", helpButton);
		FormRows.addRow(this, 1, doNotLeaveDomainBox, null, null);
		FormRows.addRow(this, 2, new JLabel("Allowed host names:"), new JScrollPane(allowedHostNamesArea), null);
		FormRows.addRow(this, 3, saveAllBox, null, null);
		FormRows.addRow(this, 4, new JLabel("Save to disk rules:"), new JScrollPane(saveToDiskArea), null);
		FormRows.addRow(this, 5, new JLabel("Max recursion depth:"), maxRecursionDepthField, null);
		FormRows.addRow(this, 6, new JLabel("URL prefix:"), urlPrefixField, null);
		FormRows.addRow(this, 7, new JLabel("Max links to follow:"), maxLinksToFollowField, null);
		FormRows.addRow(this, 8, new JLabel("Time limit:"), timeLimitField, null);
		FormRows.addRow(this, 9, fileSizeBox, null, null);
		FormRows.addRow(this, 10, new JLabel("Min file size:"), minSizeField, null);
		FormRows.addRow(this, 11, new JLabel("Max file size:"), maxSizeField, null);
		FormRows.addRow(this, 12, acceptWhenLengthNotSetBox, null, null);
		FormRows.addFiller(this, 13);
	}
}
