/*
 * Refreshes the credential panel's Move Up and Move Down button states after each mouse click on
 * the table.
 */
package com.velverex.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CredentialsTableClickListener extends MouseAdapter {

	final AuthenticationSettingsPanel panel;

	public CredentialsTableClickListener(AuthenticationSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.updateMoveButtons();
	}
}
