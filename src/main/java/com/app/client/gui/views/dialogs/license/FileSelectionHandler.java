package com.app.client.gui.views.dialogs.license;

import com.app.core.ui.components.filedrop.LicenseFilesListener;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks the first file in the drop selection and updates the table, error tint and install button
 * to match.
 */
class FileSelectionHandler implements LicenseFilesListener {
	final LicenseFileSelectPanel panel;
	FileSelectionHandler(LicenseFileSelectPanel panel){
		this.panel = panel;
	}
	
	/**
	 * This method is called when the selection of licenses changes.
	 */
	@Override
	public void selectionChanged(List selection) {
		// If the selection is empty, reset the state.
		if(selection == null || selection.isEmpty() == true){
			panel.setErrorState(false);
			panel.installButton.setEnabled(false);
			return;
		}
		
		// Else, attempt to get the license.
		panel.installButton.setEnabled(false);
		LicensesManager manager = new LicensesManager();
		Map map = null;
		try{
			// Try to check the file. If no error occurs, show the
			// license and enable the install button.
			map = manager.checkLicense((File) selection.get(0));
		}
		// If the license file is not valid, we display an error.
		catch(InvalidLicenseException e){
			// Clears the table so fields from an earlier valid file are not shown with the error.
			panel.licenseView.setMap(new HashMap<String, String>());
			panel.setErrorState(true);
			panel.installButton.setEnabled(false);
			MessageDialogs.showMessage(MessageType.ERROR, e.getMessage(), (String) null);
			return;
		}
		// Unlike the empty-selection path, a successful check does not call setErrorState(false),
		// so an earlier pink tint remains.
		panel.licenseView.setMap(map);
		panel.installButton.setEnabled(true);
	}
	
}
