/*
 * Menu handler that asks the shared session controller to stop the dispatcher that is currently
 * running.
 */
package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopMenuListener implements ActionListener {
	private StopControls owner;

	StopMenuListener(StopControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SessionController.getInstance().stop();
	}
}
