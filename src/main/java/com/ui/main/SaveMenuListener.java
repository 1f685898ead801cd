package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of SaveButtonListener, with the same showHelp call.
 */
class SaveMenuListener implements ActionListener {
	private SaveMenuControls owner;

	SaveMenuListener(SaveMenuControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		MainMenuActions.getInstance().showHelp();
	}
}
