/*
 * Menu handler that asks the shared session controller to start, or resume, the current editor's
 * job package.
 */
package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartMenuListener implements ActionListener {
	private StartControls owner;

	StartMenuListener(StartControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SessionController.getInstance().start();
	}
}
