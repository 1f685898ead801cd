/*
 * Button handler that asks the shared session controller to pause the running dispatcher; the
 * event itself is ignored.
 */
package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PauseButtonListener implements ActionListener {
	private PauseControls owner;

	PauseButtonListener(PauseControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SessionController.getInstance().pause();
	}
}
