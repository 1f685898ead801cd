/*
 * Forwards each action event it receives to the owning ResponseCodeSettingsPanel's addRow method,
 * passing the event on unchanged.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddResponseCodeListener implements ActionListener {

	final ResponseCodeSettingsPanel panel;

	AddResponseCodeListener(ResponseCodeSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.addRow(e);
	}

}
