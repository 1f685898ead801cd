/*
 * Builds a yes/no question dialog on the BaseMessageDialog layout. The base constructor creates
 * the shared components first, then this class puts in the question icon and adds two buttons.
 * Each button's listener writes a code into result (0 for Yes, 1 for No) and disposes the dialog;
 * closing the window instead leaves result at -1.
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
 * Class for question dialog.
 */
public class ConfirmDialog extends BaseMessageDialog {

	public static final String TITLE =
		AppInfo.getApplicationName() + " Confirm";
	
	public static final String NO_DETAIL = null;
	
	
	public ConfirmDialog() {
		this(null, true);
		
		// Only the no-argument constructor sets a title; the two-argument one leaves it unset.
		setTitle(TITLE);
	}
	

	/** Creates new form ConfirmDialog */
	public ConfirmDialog(Frame parent, boolean modal) {
		super(parent, true);
		
		initComponents();
	} 
	

	/**
	 * Runs after the base constructor, so iconLabel, messageLabel and the empty buttonsPanel
	 * already exist here.
	 */
	private void initComponents() {
		iconLabel.setIcon(AppConfig.getIcon(IconResource.MESSAGE_QUESTION));
		
		messageLabel.setText("Darcy encountered an unexpected error.");
		
		JButton yesButton = ButtonFactory.createWideButton("Yes");
		yesButton.addActionListener(new ConfirmYesListener(this));

		JButton noButton = ButtonFactory.createWideButton("No");
		noButton.addActionListener(new ConfirmNoListener(this));
		
		buttonsPanel.add(yesButton);
		buttonsPanel.add(noButton);
	}

	
	/** Applies default value. */
	@Override
	protected void applyDefaults() {
		message = "Darcy encountered an unexpected error.";
		details = NO_DETAIL;
	}
	
}
