/*
 * Bound to the CLEAR_TABLES menu item through ClearTablesControls; it looks up
 * MainMenuActions.getInstance on each firing, not when it is constructed.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of ClearTablesButtonListener, with the same clearCurrentTab call.
 */
class ClearTablesMenuListener implements ActionListener {
	private ClearTablesControls owner;

	ClearTablesMenuListener(ClearTablesControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainMenuActions.getInstance().clearCurrentTab();
	}
}
