/*
 * Bound to the REGEX_EDITOR menu item through RegexEditorControls; it calls getInstance on each
 * firing, so it uses whichever MainMenuActions that call returns at that moment.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of RegexEditorButtonListener, with the same openRegexEditor call.
 */
class RegexEditorMenuListener implements ActionListener {
	private RegexEditorControls owner;

	RegexEditorMenuListener(RegexEditorControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainMenuActions.getInstance().openRegexEditor();
	}
}
