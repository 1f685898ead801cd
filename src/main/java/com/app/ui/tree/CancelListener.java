/*
 * Forwards the Cancel button's action event to the owning dialog's onCancel, which disposes the
 * dialog without saving.
 */
package com.app.ui.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
	
	final JobPackageDialog dialog;
	
	CancelListener(JobPackageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.onCancel(evt);
	}
}
