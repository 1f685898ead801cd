package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls MainMenuActions.openPreferences; the owner is only stored.
 */
class ClearButtonListener implements ActionListener {
	private ClearControls owner;

	ClearButtonListener(ClearControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		MainMenuActions.getInstance().openPreferences();
	}
}
