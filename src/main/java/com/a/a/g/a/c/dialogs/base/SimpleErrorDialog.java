/*
 * Builds the error dialog used by BaseMessageDialog.show, with the error icon and a single OK
 * button whose listener exits the process.
 */
package com.a.a.g.a.c.dialogs.base;

import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * 
 * Class for simple error dialog.
 */
public class SimpleErrorDialog extends BaseMessageDialog {

	public static final String TITLE = "Darcy Error";
	
	public static final String UNEXPECTED_ERROR_MESSAGE =
		"Darcy has encountered an unexpected error.";
	
	public static final String NO_DETAIL = null;
	
	
	public SimpleErrorDialog() {
		this(null, true);
		
		setTitle(TITLE);
	}
	

	/** Creates new form SimpleErrorDialog */
	public SimpleErrorDialog(Frame parent, boolean modal) {
		super(parent, true);
		
		initComponents();
	} 
	

	/**
	 * Runs after the base constructor has built the shared components; the OK button takes
	 * BUTTON_SIZE as its preferred size.
	 */
	private void initComponents() {
		iconLabel.setIcon(new ImageIcon(getClass().getResource(
			"/images/icons/message-error.png")));
		
		messageLabel.setText(UNEXPECTED_ERROR_MESSAGE);
		
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ExitListener(this));
		okButton.setPreferredSize(BaseMessageDialog.BUTTON_SIZE);
		
		buttonsPanel.add(okButton);
	}

	
	/** Applies default value. */
	@Override
	protected void applyDefaults() {
		message = UNEXPECTED_ERROR_MESSAGE;
		// Null details make updateContent hide the details area unless setValues supplies text.
		details = NO_DETAIL;
	}
	
}
