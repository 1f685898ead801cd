/*
 * Shows a fixed-size dialog that edits a list of URLs through a UrlListPanel, with OK and Cancel
 * buttons below it. Callers pass the URLs in with setUrls, show the dialog, and afterwards check
 * isAccepted before reading getUrls. OK closes the dialog only when the panel's validation passes,
 * and it marks the dialog accepted. Cancel and the window's close button dispose it and leave it
 * not accepted.
 */
package com.app.ui.tree.editor;

import com.alee.laf.button.WebButton;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class EditUrlsDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Becomes true only on an OK that passes validation and is never reset, so Cancel or closing
	 * the window leaves it false.
	 */
	private boolean accepted = false;
	private JPanel buttonPanel;
	private JButton cancelButton;
	private UrlListPanel urlsPanel;
	private JButton okButton;

	public EditUrlsDialog(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		// Runs after initComponents has packed the dialog, so the size is known and the dialog is
		// centred on screen. This explicit location overrides the platform placement requested in
		// initComponents.
		setLocationRelativeTo(null);
	}

	public EditUrlsDialog(Dialog parent, boolean modal) {
		super(parent, modal);
		initComponents();
		setLocationRelativeTo(null);
	}

	public boolean isAccepted() {
		return this.accepted;
	}

	/**
	 * Reads the URLs from the panel, including any edits made after a failed validation. Check
	 * isAccepted first.
	 */
	public List getUrls() {
		return this.urlsPanel.getUrls();
	}

	public void setUrls(List urls) {
		this.urlsPanel.setUrls(urls);
	}

	private void initComponents() {
		this.urlsPanel = new UrlListPanel();
		this.buttonPanel = new JPanel();
		this.okButton = new WebButton();
		this.cancelButton = new WebButton();

		// Closing the window disposes it, matching what the buttons do.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Edit URLs List");

		setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));

		setLocationByPlatform(true);
		setResizable(false);

		this.okButton.setText("Ok");
		// Both buttons get the same 65 by 23 preferred size, so they match in width.
		this.okButton.setPreferredSize(new Dimension(65, 23));
		this.okButton.addActionListener(new DialogOkListener(this));
		this.buttonPanel.add(this.okButton);

		this.cancelButton.setText("Cancel");
		this.cancelButton.setPreferredSize(new Dimension(65, 23));
		this.cancelButton.addActionListener(new DialogCancelListener(this));
		this.buttonPanel.add(this.cancelButton);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The URL panel spans the full width, at least 435 and growing without limit. The button
		// panel keeps its preferred width and is pushed to the right edge by a stretchable gap.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(this.urlsPanel, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE)
				.add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

		// Vertically the URL panel sits at the top at its preferred height, then comes a
		// stretchable gap, then the button panel at a fixed height of 35.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				layout.createSequentialGroup().add(0, 0, 0).add(this.urlsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)));

		// Sizes the dialog to its preferred layout; since it is not resizable, this size is final.
		pack();
	}

	final void onCancel(ActionEvent e) {

		// Disposes without touching accepted, so callers treat this as a cancel.
		dispose();
	}

	final void onOk(ActionEvent e) {

		// On failed validation the dialog stays open and accepted stays false, so the user can
		// correct the list.
		if (!this.urlsPanel.validateUrls()) {
			return;
		}
		// Set before dispose, so a caller reading isAccepted once the dialog closes sees true.
		this.accepted = true;

		dispose();
	}

}
