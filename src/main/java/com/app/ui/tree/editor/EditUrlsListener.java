/*
 * Bridges a Swing ActionListener callback to one BasicSettings instance, passing the event through
 * unchanged.
 */
package com.app.ui.tree.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends button actions on to BasicSettings.onEditUrls.
 */
class EditUrlsListener implements ActionListener {

	final BasicSettings owner;

	EditUrlsListener(BasicSettings owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.onEditUrls(e);
	}
}
