/*
 * Forwards each action event it receives to the owning ResponseCodeSettingsPanel's moveRowUp
 * method, passing the event on unchanged.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpResponseCodeListener implements ActionListener {

	final ResponseCodeSettingsPanel panel;

	MoveUpResponseCodeListener(ResponseCodeSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.moveRowUp(e);
	}

}
