package com.app.ui.tree.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sends change events on to BasicSettings.onStateChange.
 */
class StateForwarder implements ChangeListener {

	final BasicSettings owner;

	StateForwarder(BasicSettings owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		owner.onStateChange(e);
	}
}
