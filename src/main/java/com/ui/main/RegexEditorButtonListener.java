/*
 * Button listener of REGEX_EDITOR, created by RegexEditorControls; MainMenuActions is looked up on
 * each click rather than when the listener is constructed.
 */
package com.ui.main;

import com.ui.main.session.MainMenuActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls MainMenuActions.openRegexEditor; the owner is only stored.
 */
class RegexEditorButtonListener implements ActionListener {
	private RegexEditorControls owner;

	RegexEditorButtonListener(RegexEditorControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainMenuActions.getInstance().openRegexEditor();
	}
}
