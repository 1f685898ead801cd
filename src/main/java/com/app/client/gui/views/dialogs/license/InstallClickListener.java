/*
 * Forwards each button click to LicenseInfoPanel.onInstallClicked, keeping the install logic in
 * the panel it refreshes.
 */
package com.app.client.gui.views.dialogs.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InstallClickListener implements ActionListener {
	final LicenseInfoPanel panel;

	InstallClickListener(LicenseInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onInstallClicked(e);
	}
}
