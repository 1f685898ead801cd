/*
 * Shared by the button and menu item of NEW; each firing asks JobPackageController for a new job
 * package, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewPackageListener implements ActionListener {
	private NewPackageItem owner;

	NewPackageListener(NewPackageItem owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JobPackageController.getInstance().newJobPackage();
	}
}
