/*
 * Forwards every Swing change event to the owning window's handleStateChanged, adding no logic of
 * its own.
 */
package com.ui.main;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeListener implements ChangeListener {

	private AppWindows window;

	StateChangeListener(AppWindows window) {

		this.window = window;
	}

	@Override
	public void stateChanged(ChangeEvent e) {

		this.window.handleStateChanged(e);
	}
}
