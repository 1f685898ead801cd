/*
 * Bridges a Swing ActionListener callback to one BasicSettings instance, passing the event through
 * unchanged.
 */
package com.app.ui.tree.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends button actions on to BasicSettings.onBrowseSavePath.
 */
class BrowseSavePathListener implements ActionListener {

	/**
	 * Fixed at construction, so every action reaches the same settings panel.
	 */
	final BasicSettings owner;

	BrowseSavePathListener(BasicSettings owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.onBrowseSavePath(e);
	}
}
