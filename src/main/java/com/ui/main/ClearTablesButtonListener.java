/*
 * Button listener of CLEAR_TABLES, created by ClearTablesControls; each click asks MainMenuActions
 * to clear the current tab, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTablesButtonListener implements ActionListener {
	private ClearTablesControls owner;

	ClearTablesButtonListener(ClearTablesControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainMenuActions.getInstance().clearCurrentTab();
	}
}
