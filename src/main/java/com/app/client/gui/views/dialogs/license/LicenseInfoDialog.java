/*
 * Shows the installed license in a fixed 500 by 450 dialog centered on the main window, with an OK
 * button that closes it.
 */
package com.app.client.gui.views.dialogs.license;

import com.app.desktop.ui.components.dialog.HeaderDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.ui.main.AppWindows;

import java.awt.Dimension;

public class LicenseInfoDialog extends HeaderDialog {
	
	private final LicenseInfoPanel infoPanel;
	
	public LicenseInfoDialog() {
		super("License Info", "View the current installed license info.");
		infoPanel = new LicenseInfoPanel();
		addContent(infoPanel);
		addButton(ButtonFactory.createCloseButton(this, "OK"));
		setFixedSize(new Dimension(500,450));
		setResizable(false);
		setLocationRelativeTo(AppWindows.getMainWindow());
	}
	
	/**
	 * Each call builds a new dialog, so the license is read again every time.
	 */
	public static void showDialog(){
		new LicenseInfoDialog().setVisible(true);
	}

}
