/*
 * Forwards each action event it receives to the owning AuthenticationSettingsPanel's onMoveDown
 * handler, which shifts the selected row down.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownCredentialListener implements ActionListener {

	final AuthenticationSettingsPanel panel;

	MoveDownCredentialListener(AuthenticationSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onMoveDown(e);
	}

}
