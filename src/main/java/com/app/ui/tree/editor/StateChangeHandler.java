/*
 * Sends each ChangeEvent on to BasicSettings.onStateChanged, passing the event through unchanged.
 */
package com.app.ui.tree.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeHandler implements ChangeListener {

	final BasicSettings owner;

	StateChangeHandler(BasicSettings owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		owner.onStateChanged(e);
	}
}
