package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of HistoryButtonListener, with the same openHistory call.
 */
class HistoryMenuListener implements ActionListener {
	private HistoryControls owner;

	HistoryMenuListener(HistoryControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// No argument is passed, so the history opened does not depend on the event.
		MainMenuActions.getInstance().openHistory();
	}
}
