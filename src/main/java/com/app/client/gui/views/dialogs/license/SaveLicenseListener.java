package com.app.client.gui.views.dialogs.license;

import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Installs the panel's chosen file when the install button is clicked.
 */
class SaveLicenseListener implements ActionListener {
	
	final InstallLicensePanel panel;
	SaveLicenseListener(InstallLicensePanel panel){
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Does nothing if no file is set, the file has been deleted, or the path is a directory.
		if(panel.file == null || !panel.file.exists() || panel.file.isDirectory()) return;
		// Try to save the license.
		// On success, we show a message and close.
		LicensesManager manager = new LicensesManager();
		try{
			// saveLicense validates the file again, so a file changed after checking can still
			// fail here.
			manager.saveLicense(panel.file);
			MessageDialogs.showMessage(MessageType.INFO, "License successfully installed.", (String) null);
			// The dialog is closed only after a successful save. On failure it stays open so the
			// user can pick another file.
			panel.dialog.dispose();
		}
		catch(InvalidLicenseException exc){
			// If the license files is invalid, inform the user.
			MessageDialogs.showMessage(MessageType.ERROR, exc.getMessage(), (String) null);
		}
	}
}
