/*
 * Builds a three-choice save question on the BaseMessageDialog layout, with the question icon and
 * Yes, No and Cancel buttons. Each listener writes its code into result (Yes 0, No 1, Cancel 2)
 * and disposes the dialog; closing the window instead leaves result at -1.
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
 * Class for application save dialog.
 */
public class SaveDialog extends BaseMessageDialog {

	public static final String TITLE = "Darcy Save";
	
	public static final String UNEXPECTED_ERROR_MESSAGE =
		"Darcy has encountered an unexpected error.";
	
	public static final String NO_DETAIL = null;
	
	
	public SaveDialog() {
		this(null, true);
		
		setTitle(TITLE);
	}
	

	/** Creates new form SaveDialog */
	public SaveDialog(Frame parent, boolean modal) {
		super(parent, true);
		
		initComponents();
	} 
	

	/**
	 * Runs after the base constructor, when iconLabel, messageLabel and the empty buttonsPanel
	 * already exist.
	 */
	private void initComponents() {
		iconLabel.setIcon(AppConfig.getIcon(IconResource.MESSAGE_QUESTION));
		
		messageLabel.setText(UNEXPECTED_ERROR_MESSAGE);
		
		JButton yesButton = ButtonFactory.createWideButton("Yes");
		yesButton.addActionListener(new SaveYesListener(this));

		JButton noButton = ButtonFactory.createWideButton("No");
		noButton.addActionListener(new SaveNoListener(this));

		JButton cancelButton = ButtonFactory.createWideButton("Cancel");
		cancelButton.addActionListener(new SaveCancelListener(this));
		
		// Buttons are shown in the order they are added, so Yes comes first.
		buttonsPanel.add(yesButton);
		buttonsPanel.add(noButton);
		buttonsPanel.add(cancelButton);
	}

	
	/** Applies default value. */
	@Override
	protected void applyDefaults() {
		message = UNEXPECTED_ERROR_MESSAGE;
		details = NO_DETAIL;
	}
	
}
