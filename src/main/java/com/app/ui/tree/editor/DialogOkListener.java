/*
 * Routes the OK button's action to its dialog's onOk method, passing the event through.
 */
package com.app.ui.tree.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener {

	final EditUrlsDialog dialog;

	DialogOkListener(EditUrlsDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		this.dialog.onOk(e);
	}
}
