package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of OpenFolderButtonListener, with the same openSaveFolder call.
 */
class OpenFolderMenuListener implements ActionListener {
	private SaveControls owner;

	OpenFolderMenuListener(SaveControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		SessionController.getInstance().openSaveFolder();
	}
}
