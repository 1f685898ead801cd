/*
 * Forwards each action event it receives to the owning ResponseCodeSettingsPanel's moveRowDown
 * method, passing the event on unchanged.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownResponseCodeListener implements ActionListener {

	final ResponseCodeSettingsPanel panel;

	MoveDownResponseCodeListener(ResponseCodeSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.moveRowDown(e);
	}

}
