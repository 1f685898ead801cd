/*
 * Bridges a Swing ChangeListener callback to one BasicSettings instance, passing each change event
 * through unchanged to its handler.
 */
package com.app.ui.tree.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sends change events on to BasicSettings.onParallelDownloadsChange.
 */
class ParallelDownloadsListener implements ChangeListener {

	final BasicSettings owner;

	ParallelDownloadsListener(BasicSettings owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		owner.onParallelDownloadsChange(e);
	}
}
