/*
 * Builds an information dialog with one OK button on the shared BaseMessageDialog layout, showing
 * the info icon in place of the base icon.
 */
package com.a.a.g.a.c.dialogs;

import com.a.a.g.a.c.dialogs.base.BaseMessageDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Frame;

import javax.swing.JButton;

/**
 * 
 * Class for information message dialog.
 */
public class InfoDialog extends BaseMessageDialog {

	public static final String TITLE = "Darcy Info";
	
	/**
	 * Shown in the label at construction and restored as the message by applyDefaults.
	 */
	public static final String UNEXPECTED_ERROR_MESSAGE =
		"Darcy has encountered an unexpected error.";
	
	public static final String NO_DETAIL = null;
	
	
	public InfoDialog() {
		this(null, true);
		
		setTitle(TITLE);
	}
	

	/** Creates new form InfoDialog */
	public InfoDialog(Frame parent, boolean modal) {
		super(parent, true);
		
		initComponents();
	} 
	

	/**
	 * Called after the base constructor, which has already created iconLabel, messageLabel and
	 * buttonsPanel.
	 */
	private void initComponents() {
		iconLabel.setIcon(AppConfig.getIcon(IconResource.MESSAGE_INFO));
		
		messageLabel.setText(UNEXPECTED_ERROR_MESSAGE);
		
		JButton okButton = ButtonFactory.createCloseButton(this, "OK");
		
		buttonsPanel.add(okButton);
	}

	
	/** Applies default value. */
	@Override
	protected void applyDefaults() {
		message = UNEXPECTED_ERROR_MESSAGE;
		// Leaving details null keeps the details area hidden once updateContent runs.
		details = NO_DETAIL;
	}
	
}
