/*
 * Button listener of LOAD_SESSION, created by HistoryControls; MainMenuActions is looked up on
 * each click rather than when the listener is built.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls MainMenuActions.openHistory; the owner is only stored.
 */
class HistoryButtonListener implements ActionListener {
	private HistoryControls owner;

	HistoryButtonListener(HistoryControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainMenuActions.getInstance().openHistory();
	}
}
