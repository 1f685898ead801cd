/*
 * Forwards each action event it receives to the owning ResponseCodeSettingsPanel's
 * removeSelectedRows method, passing the event on unchanged.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveResponseCodeListener implements ActionListener {

	final ResponseCodeSettingsPanel panel;

	RemoveResponseCodeListener(ResponseCodeSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.removeSelectedRows(e);
	}

}
