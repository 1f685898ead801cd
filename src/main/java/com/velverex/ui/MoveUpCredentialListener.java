/*
 * Forwards each action event it receives to the owning AuthenticationSettingsPanel's onMoveUp
 * handler, which shifts the selected row up.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpCredentialListener implements ActionListener {

	final AuthenticationSettingsPanel panel;

	MoveUpCredentialListener(AuthenticationSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onMoveUp(e);
	}

}
