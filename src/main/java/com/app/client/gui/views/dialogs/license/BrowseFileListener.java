package com.app.client.gui.views.dialogs.license;

import com.alee.global.GlobalConstants;
import com.alee.laf.filechooser.WebFileChooser;
import com.alee.utils.FileUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Opens a file chooser and passes the chosen file to the panel for checking.
 */
class BrowseFileListener implements ActionListener {
	final InstallLicensePanel panel;
	private WebFileChooser chooser;
	
	BrowseFileListener(InstallLicensePanel panel) {
		this.panel = panel;
		// The chooser is created on first use and kept, so it keeps its directory between clicks.
		this.chooser = null;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if(chooser == null){
			// If we do not have a chooser yet, we create one.
			// Let's configure it nicely.
			chooser = new WebFileChooser();
			chooser.setMultiSelectionEnabled(false);
			// Turning off the default all-files filter and adding ALL_FILES_FILTER means only one
			// filter entry is listed.
			chooser.setAcceptAllFileFilterUsed(false);
			chooser.addChoosableFileFilter(GlobalConstants.ALL_FILES_FILTER);
		}
		
		// Set the current file selection if one exists.
		if(panel.file != null)
			chooser.setSelectedFile(panel.file);
		
		// If the user selects a file then...
		if(chooser.showOpenDialog(panel.dialog) == JFileChooser.APPROVE_OPTION){
			// Update the file variable.
			panel.file = chooser.getSelectedFile();
			// Update the text of the button, and give it a nice icon too.
			panel.browseButton.setIcon(FileUtils.getFileIcon(panel.file));
			// The button label becomes the file's name, with the file's icon.
			panel.browseButton.setText(FileUtils.getDisplayFileName(panel.file));
		}
		
		// If the file is set, check it.
		if(panel.file != null)
			panel.setFile(panel.file);
	}
}
