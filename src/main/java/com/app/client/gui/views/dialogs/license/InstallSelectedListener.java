package com.app.client.gui.views.dialogs.license;

import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

/**
 * Installs the first selected file when the install button is clicked.
 */
class InstallSelectedListener implements ActionListener {
	final LicenseFileSelectPanel panel;
	InstallSelectedListener(LicenseFileSelectPanel panel){
		this.panel = panel;
	}
	
	/**
	 * When the install button is clicked, we save the license
	 * and dispose of the dialog.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		List<File> fileList = panel.fileSelector.getSelectedFiles();
		// Returns quietly when nothing is selected.
		if(fileList == null || fileList.isEmpty()) return;
		// Try to save the license.
		// On success, we show a message and close.
		LicensesManager manager = new LicensesManager();
		try{
			// Saves the first file in the current selection. The selection is read again at click
			// time, so it may differ from the file that was checked.
			manager.saveLicense(fileList.get(0));
			MessageDialogs.showMessage(MessageType.INFO, "License successfully installed.", (String) null);
			panel.dialog.dispose();
		}
		catch(InvalidLicenseException exc){
			// If the license files is invalid, inform the user.
			MessageDialogs.showMessage(MessageType.ERROR, exc.getMessage(), (String) null);
		}
	}
	
}
