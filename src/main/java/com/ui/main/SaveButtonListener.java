package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls MainMenuActions.showHelp; the owner is only stored.
 */
class SaveButtonListener implements ActionListener {
	private SaveMenuControls owner;

	SaveButtonListener(SaveMenuControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		MainMenuActions.getInstance().showHelp();
	}
}
