/*
 * Builds an error dialog with a single OK button on the shared BaseMessageDialog layout, replacing
 * the base icon and message with the error icon and the unexpected-error text.
 */
package com.a.a.g.a.c.dialogs;

import com.app.client.config.AppInfo;
import com.a.a.g.a.c.dialogs.base.BaseMessageDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Frame;

import javax.swing.JButton;

/**
 * 
 * Class for error message dialog.
 */
public class ErrorDialog extends BaseMessageDialog {

	public static final String TITLE =
		AppInfo.getApplicationName() + " Error";
	
	/**
	 * Used both as the label text at construction and as the message restored by applyDefaults.
	 */
	public static final String UNEXPECTED_ERROR_MESSAGE =
		AppInfo.getApplicationName() + " has encountered an unexpected error.";
	
	public static final String NO_DETAIL = null;
	
	
	public ErrorDialog() {
		this(null, true);
		
		setTitle(TITLE);
	}
	

	/** Creates new form ErrorDialog */
	public ErrorDialog(Frame parent, boolean modal) {
		super(parent, true);
		
		initComponents();
	} 
	

	/**
	 * Runs after the base constructor has created the labels and the empty buttonsPanel.
	 */
	private void initComponents() {
		iconLabel.setIcon(AppConfig.getIcon(IconResource.MESSAGE_ERROR));
		
		messageLabel.setText(UNEXPECTED_ERROR_MESSAGE);
		
		JButton okButton = ButtonFactory.createCloseButton(this, "OK");
		
		buttonsPanel.add(okButton);
	}

	
	/** Applies default value. */
	@Override
	protected void applyDefaults() {
		message = UNEXPECTED_ERROR_MESSAGE;
		// A null detail makes updateContent hide the details area.
		details = NO_DETAIL;
	}
	
}
