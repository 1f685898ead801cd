/*
 * Forwards each action event it receives to the owning AuthenticationSettingsPanel's onAdd
 * handler, which appends an editable row.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCredentialListener implements ActionListener {

	final AuthenticationSettingsPanel panel;

	AddCredentialListener(AuthenticationSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onAdd(e);
	}

}
