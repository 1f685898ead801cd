package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of ExportButtonListener, with the same clearCurrentTab call.
 */
class ExportMenuListener implements ActionListener {
	private ExportControls owner;

	ExportMenuListener(ExportControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		MainMenuActions.getInstance().clearCurrentTab();
	}
}
