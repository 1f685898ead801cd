/*
 * Swing panel for editing a list of URLs as plain text, one URL per line, with a help button above
 * it. setUrls writes a URL list into the text area, validateUrls checks each non-blank line and
 * reports the first bad one in an error dialog, and getUrls parses the lines into URL objects. Run
 * validateUrls before getUrls, because getUrls turns a malformed line into a RuntimeException
 * instead of reporting it.
 */
package com.app.ui.tree.editor;

import com.alee.laf.text.WebTextArea;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.client.gui.components.factory.ButtonFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UrlListPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JTextArea urlTextArea;
	private JLabel infoLabel;
	private JScrollPane scrollPane;
	private JButton helpButton;

	public UrlListPanel() {
		init();
	}

	/**
	 * initComponents must run first, because it creates the helpButton that the help binding
	 * attaches to.
	 */
	private void init() {

		initComponents();

		HelpBinder.enableButtonHelp(helpButton, HelpTopic.JOB_PACKAGE_EDIT_URLS_LIST);
	}

	public void setUrls(List urls) {

		if (urls == null) {
			return;
		}

		StringBuilder stringBuilder = new StringBuilder();
		for (Iterator iterator = urls.iterator(); iterator.hasNext();) {
			URL url = (URL) iterator.next();

			stringBuilder.append(url);
			stringBuilder.append("\n");
		}
		urlTextArea.setText(stringBuilder.toString());
	}

	/**
	 * Splitting on newline already drops empty lines, and the check below also skips lines that
	 * hold only whitespace; tokens go to URL without trimming.
	 */
	public List getUrls() {
		List result = new ArrayList();

		String urls = urlTextArea.getText();
		StringTokenizer tokenizer = new StringTokenizer(urls, "\n");
		while (tokenizer.hasMoreElements()) {
			String token = (String) tokenizer.nextElement();

			// Ignore empty lines
			if (token.trim().length() == 0) {
				continue;
			}

			try {
				result.add(new URL(token));
			} catch (MalformedURLException e) {
				// Reached when the text was not checked by validateUrls first; the original
				// exception is kept as the cause.
				throw new RuntimeException(e);
			}
		}

		return result;
	}

	/**
	 * Returns true when every non-blank line parses, including for an empty text area; result is
	 * never set to false, because the loop returns false directly at the first malformed line.
	 */
	public boolean validateUrls() {
		boolean result = true;

		String urls = urlTextArea.getText();
		StringTokenizer tokenizer = new StringTokenizer(urls, "\n");
		while (tokenizer.hasMoreElements()) {
			String token = (String) tokenizer.nextElement();

			// Ignore empty lines
			if (token.trim().length() == 0) {
				continue;
			}

			try {
				new URL(token);
			} catch (MalformedURLException e) {
				// The dialog quotes the offending line and shows the parser's message as detail;
				// later lines are not checked.
				MessageDialogs
						.showMessage(MessageType.ERROR, "Invalid URL:<br/>\"" + token
								+ "\"", e.getMessage());
				return false;
			}
		}

		return result;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		scrollPane = new javax.swing.JScrollPane();
		urlTextArea = new WebTextArea();
		infoLabel = new javax.swing.JLabel();
		helpButton = ButtonFactory.createHelpIconButton();

		urlTextArea.setColumns(20);
		urlTextArea.setRows(5);
		scrollPane.setViewportView(urlTextArea);

		infoLabel
				.setText("Add here more URLs to be processed. Enter a single URL on a line.");

		// The scroll pane spans the width at a fixed height of 243, and the info label and help
		// button share the top row, pushed apart by a stretchable gap.
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(
				this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						layout
								.createParallelGroup(
										org.jdesktop.layout.GroupLayout.LEADING)
								.add(
										layout
												.createSequentialGroup()
												.add(scrollPane,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														378,
														Short.MAX_VALUE)
												.addContainerGap())
								.add(
										layout
												.createSequentialGroup()
												.add(infoLabel)
												.addPreferredGap(
														org.jdesktop.layout.LayoutStyle.RELATED,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.add(helpButton)))));
		layout
				.setVerticalGroup(layout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								layout
										.createSequentialGroup()
										.add(
												layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.TRAILING)
														.add(helpButton).add(
																infoLabel))
										.add(12, 12, 12)
										.add(scrollPane,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												243,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(0, 0, 0)));
	}

}
