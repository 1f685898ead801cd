package com.app.ui.tree.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends button actions on to BasicSettings.onSecondaryAction.
 */
class SecondaryActionForwarder implements ActionListener {

	final BasicSettings owner;

	SecondaryActionForwarder(BasicSettings owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.onSecondaryAction(e);
	}
}
