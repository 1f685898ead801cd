/*
 * Routes the Cancel button's action to its dialog's onCancel method, passing the event through
 * unchanged.
 */
package com.app.ui.tree.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCancelListener implements ActionListener {

	final EditUrlsDialog dialog;

	DialogCancelListener(EditUrlsDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		this.dialog.onCancel(e);
	}
}
