package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of ClearButtonListener, with the same openPreferences call.
 */
class ClearMenuListener implements ActionListener {
	private ClearControls owner;

	ClearMenuListener(ClearControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		MainMenuActions.getInstance().openPreferences();
	}
}
