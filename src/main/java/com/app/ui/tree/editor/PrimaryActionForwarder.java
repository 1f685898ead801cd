package com.app.ui.tree.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends button actions on to BasicSettings.onPrimaryAction.
 */
class PrimaryActionForwarder implements ActionListener {

	final BasicSettings owner;

	PrimaryActionForwarder(BasicSettings owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.onPrimaryAction(e);
	}
}
