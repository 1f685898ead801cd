/*
 * Calls the response-code panel's updateButtonStates after each mouse click it receives on the
 * table it listens to.
 */
package com.velverex.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ResponseCodeTableClickListener extends MouseAdapter {

	final ResponseCodeSettingsPanel panel;

	public ResponseCodeTableClickListener(ResponseCodeSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.updateButtonStates();
	}
}
