/*
 * Builds a five-choice warning dialog on the BaseMessageDialog layout. Each button gets its own
 * listener that writes a distinct code into result and disposes the dialog: Yes 0, Yes to All 1,
 * No 2, No to All 3, Cancel 4. The caller reads result after the dialog closes; it stays -1 if the
 * window is closed instead of a button being pressed.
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
 * Class for application Save All dialog.
 */
public class SaveAllDialog extends BaseMessageDialog {

	public static final String TITLE =
		AppInfo.getApplicationName() + " Save";
	
	public static final String UNEXPECTED_ERROR_MESSAGE =
		AppInfo.getApplicationName() + " has encountered an unexpected error.";
	
	public static final String NO_DETAIL = null;
	
	
	public SaveAllDialog() {
		this(null, true);
		
		setTitle(TITLE);
	}
	

	/** Creates new form SaveAllDialog */
	public SaveAllDialog(Frame parent, boolean modal) {
		super(parent, true);
		
		initComponents();
	} 
	

	/**
	 * Runs after the base constructor, so the shared components exist and buttonsPanel is still
	 * empty.
	 */
	private void initComponents() {
		iconLabel.setIcon(AppConfig.getIcon(IconResource.MESSAGE_WARNING));
		
		messageLabel.setText(UNEXPECTED_ERROR_MESSAGE);
		
		JButton yesButton = ButtonFactory.createWideButton("Yes");
		yesButton.addActionListener(new SaveAllYesListener(this));

		JButton yesToAllButton = ButtonFactory.createWideButton("Yes to All");
		yesToAllButton.addActionListener(new SaveAllYesToAllListener(this));
		
		JButton noButton = ButtonFactory.createWideButton("No");
		noButton.addActionListener(new SaveAllNoListener(this));

		JButton noToAllButton = ButtonFactory.createWideButton("No to All");
		noToAllButton.addActionListener(new SaveAllNoToAllListener(this));
		
		JButton cancelButton = ButtonFactory.createWideButton("Cancel");
		cancelButton.addActionListener(new SaveAllCancelListener(this));
		
		// The panel shows the buttons in the order they are added, so this order fixes their
		// positions from Yes to Cancel.
		buttonsPanel.add(yesButton);
		buttonsPanel.add(yesToAllButton);
		buttonsPanel.add(noButton);
		buttonsPanel.add(noToAllButton);
		buttonsPanel.add(cancelButton);
	}

	
	/** Applies default value. */
	@Override
	protected void applyDefaults() {
		message = UNEXPECTED_ERROR_MESSAGE;
		details = NO_DETAIL;
	}
	
}
