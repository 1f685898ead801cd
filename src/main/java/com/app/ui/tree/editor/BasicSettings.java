/*
 * Edits a package's name, start URLs, save folder, parallel download count and two drop flags. The
 * URLs live in one text field, separated by a pipe. splitUrls cuts that text into trimmed tokens,
 * getUrls keeps the tokens that parse, and every edit of the field recomputes host name patterns
 * into the value map shared with the simple rules page. loadSettings reads the package through
 * JobPackageMapper into a map keyed by JobPackageField, while saveSettings writes jobs and flags
 * directly into the DownloadContext. init must run before the other methods, since it creates the
 * components.
 */
package com.app.ui.tree.editor;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.CheckBoxFactory;
import com.app.client.gui.components.factory.SpinnerFactory;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.model.download.DownloadContext;
import com.app.ui.tree.FormRows;
import com.app.ui.tree.UrlRule;
import com.app.ui.tree.ValuePanel;
import com.dradavex.util.UrlUtils;
import com.qualania.util.Validator;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Job Package Configuration - Settings - Basic Settings: name, start URLs, save folder, parallel
 * downloads and the drop flags. Saving creates the package's jobs, one per URL, so it must run
 * before the pages that loop over the jobs.
 */
public class BasicSettings extends ValuePanel {

	private static final long serialVersionUID = 1L;

	/**
	 * URLs are shown in one field, separated like DownloadContext.getUrlsAsText does.
	 */
	private static final String URL_SEPARATOR = " | ";

	private JTextField nameField;
	private JTextField urlsField;
	private JTextField savePathField;
	private JSpinner parallelDownloadsSpinner;
	private JCheckBox dropIgnoredBox;
	private JCheckBox dropFinishedBox;
	private JButton editUrlsButton;
	private JButton browseButton;
	private JButton helpButton;

	public BasicSettings() {
		super();
	}

	/**
	 * Holds the map shared with the simple rules page and builds the form. The allowed host names
	 * derived from the URLs are kept in that map.
	 */
	public void init(Map values) {
		setValues(values);
		initComponents();
		HelpBinder.enableButtonHelp(helpButton, HelpTopic.JOB_PACKAGE_EDIT_BASIC_SETTINGS);
	}

	@Override
	public void loadSettings(DownloadContext ctx) {
		// The parallel downloads count arrives in this map as a String, which is why it is parsed
		// below.
		Map map = new JobPackageMapper().toMap(ctx.getJobPackage());

		nameField.setText((String) map.get(JobPackageField.NAME));
		setUrls((List) map.get(JobPackageField.URLS));
		savePathField.setText((String) map.get(JobPackageField.SAVE_PATH));
		// Without a value, the spinner is left unchanged.
		if (map.get(JobPackageField.PARALLEL_DOWNLOADS_NO) != null) {
			parallelDownloadsSpinner.setValue(Integer.valueOf((String) map.get(JobPackageField.PARALLEL_DOWNLOADS_NO)));
		}
		// Boolean.TRUE.equals treats a missing flag as unticked.
		dropIgnoredBox.setSelected(Boolean.TRUE.equals(map.get(JobPackageField.DROP_IGNORED_LINKS)));
		dropFinishedBox.setSelected(Boolean.TRUE.equals(map.get(JobPackageField.DROP_FINISHED_LINKS)));
	}

	/**
	 * One UrlDownloadJob per URL, each with the package name and the save folder.
	 */
	@Override
	public void saveSettings(DownloadContext ctx) {
		String name = nameField.getText().trim();
		// Empty text still makes a File here, with an empty path.
		File savePath = new File(savePathField.getText().trim());

		// Tokens for which newURLSilent returns null add no job, so a field with one good and one
		// unparsable token creates one job.
		for (Iterator i = getUrls().iterator(); i.hasNext();) {
			UrlDownloadJob job = new UrlDownloadJob();
			job.setUrl((URL) i.next());
			job.setName(name);
			job.setSavePath(savePath);
			ctx.addJob(job);
		}

		// The spinner value is read as a Number, so intValue works with whichever Number subclass
		// the model holds.
		ctx.setWorkerThreads(((Number) parallelDownloadsSpinner.getValue()).intValue());
		ctx.setDropIgnoredJobs(dropIgnoredBox.isSelected());
		ctx.setDropFinishedJobs(dropFinishedBox.isSelected());
	}

	@Override
	public List validateSettings() {
		Validator validator = new Validator();

		validator.requireNonEmpty(nameField.getText().trim(), "Empty " + JobPackageField.NAME.getLabel() + " is not allowed.");

		String[] tokens = splitUrls();
		// A field holding only separators and spaces, such as " | ", gives zero tokens and fails
		// here.
		if (tokens.length == 0) {
			validator.addError("At least one URL is required.");
		}
		for (int i = 0; i < tokens.length; i++) {
			validator.requireUrl(tokens[i], "Invalid URL: \"" + tokens[i] + "\".");
		}

		validator.requireNonEmpty(savePathField.getText().trim(), "Empty " + JobPackageField.SAVE_PATH.getLabel() + " is not allowed.");

		return validator.getErrors();
	}

	/**
	 * "Edit URL list...": edits the URLs one per line in EditUrlsDialog.
	 */
	void onEditUrls(ActionEvent e) {
		Window window = SwingUtilities.getWindowAncestor(this);
		EditUrlsDialog dialog;
		// The URL dialog is owned by the enclosing window. Any window that is not a Dialog is cast
		// to Frame, so a window of another kind would fail that cast.
		if (window instanceof Dialog) {
			dialog = new EditUrlsDialog((Dialog) window, true);
		} else {
			dialog = new EditUrlsDialog((Frame) window, true);
		}
		// The dialog receives only the URLs that parse, so unparsable tokens drop out of the field
		// if the dialog is accepted.
		dialog.setUrls(getUrls());
		dialog.setVisible(true);

		// Cancelling leaves the field unchanged.
		if (dialog.isAccepted()) {
			setUrls(dialog.getUrls());
		}
	}

	/**
	 * "Browse...": chooses the save folder.
	 */
	void onBrowseSavePath(ActionEvent e) {
		// The chooser opens in the folder currently typed in the field.
		JFileChooser chooser = new JFileChooser(savePathField.getText().trim());
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			savePathField.setText(chooser.getSelectedFile().getAbsolutePath());
		}
	}

	/**
	 * The parallel downloads spinner: at least one download.
	 */
	void onParallelDownloadsChange(ChangeEvent e) {
		// Values below 1 are reset to 1; for example, 0 becomes 1.
		if (((Number) parallelDownloadsSpinner.getValue()).intValue() < 1) {
			parallelDownloadsSpinner.setValue(Integer.valueOf(1));
		}
	}

	void onStateChanged(ChangeEvent e) {
		onParallelDownloadsChange(e);
	}

	private String[] splitUrls() {
		List result = new ArrayList();
		String[] tokens = urlsField.getText().split("\\|");
		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].trim().length() > 0) {
				result.add(tokens[i].trim());
			}
		}
		return (String[]) result.toArray(new String[result.size()]);
	}

	/**
	 * The URLs of the field that parse; the others are left to validateSettings.
	 */
	private List getUrls() {
		List urls = new ArrayList();
		String[] tokens = splitUrls();
		for (int i = 0; i < tokens.length; i++) {
			// A null result means the token did not parse, and it is skipped.
			URL url = UrlUtils.newURLSilent(tokens[i]);
			if (url != null) {
				urls.add(url);
			}
		}
		return urls;
	}

	private void setUrls(List urls) {
		StringBuilder sb = new StringBuilder();
		if (urls != null) {
			for (Iterator i = urls.iterator(); i.hasNext();) {
				// Each element is appended with its toString, and the separator goes only between
				// entries, so a single URL gets no separator.
				sb.append(i.next());
				if (i.hasNext()) {
					sb.append(URL_SEPARATOR);
				}
			}
		}
		urlsField.setText(sb.toString());
	}

	/**
	 * Keeps the shared map's host names in step with the URLs.
	 */
	private void updateHostNames() {
		// This runs on every change to the URL field and recomputes from the URLs that parse at
		// that moment.
		putValue(UrlRule.ALLOWED_HOST_NAMES, UrlUtils.getRegExpFromURLDomain(getUrls()));
	}

	private void initComponents() {
		nameField = new JTextField(30);
		urlsField = new JTextField(30);
		savePathField = new JTextField(30);
		parallelDownloadsSpinner = SpinnerFactory.createIntSpinner(1, 1);
		dropIgnoredBox = CheckBoxFactory.createCheckBox(JobPackageField.DROP_IGNORED_LINKS.getLabel());
		dropFinishedBox = CheckBoxFactory.createCheckBox(JobPackageField.DROP_FINISHED_LINKS.getLabel());
		editUrlsButton = ButtonFactory.createButtonWithWidth("Edit URL list...", 110);
		browseButton = ButtonFactory.createButtonWithWidth("Browse...", 110);
		helpButton = ButtonFactory.createHelpIconButton();

		editUrlsButton.addActionListener(new EditUrlsListener(this));
		browseButton.addActionListener(new BrowseSavePathListener(this));
		parallelDownloadsSpinner.addChangeListener(new ParallelDownloadsListener(this));
		// All three document events update the host names, so typing, deleting and pasting all
		// keep the shared map current.
		urlsField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				updateHostNames();
			}

			public void removeUpdate(DocumentEvent e) {
				updateHostNames();
			}

			public void changedUpdate(DocumentEvent e) {
				updateHostNames();
			}
		});

		FormRows.addHeader(this, "Define here the basic settings of the job package.", helpButton);
		FormRows.addRow(this, 1, new JLabel(JobPackageField.NAME.getLabel() + ":"), nameField, null);
		FormRows.addRow(this, 2, new JLabel(JobPackageField.URLS.getLabel() + ":"), urlsField, editUrlsButton);
		FormRows.addRow(this, 3, new JLabel(JobPackageField.SAVE_PATH.getLabel() + ":"), savePathField, browseButton);
		FormRows.addRow(this, 4, new JLabel(JobPackageField.PARALLEL_DOWNLOADS_NO.getLabel() + ":"), parallelDownloadsSpinner, null);
		FormRows.addRow(this, 5, dropIgnoredBox, null, null);
		FormRows.addRow(this, 6, dropFinishedBox, null, null);
		FormRows.addFiller(this, 7);
	}
}
