/*
 * Forwards each action event it receives to the owning AuthenticationSettingsPanel's onRemove
 * handler, which deletes the selected rows.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveCredentialListener implements ActionListener {

	final AuthenticationSettingsPanel panel;

	RemoveCredentialListener(AuthenticationSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onRemove(e);
	}

}
