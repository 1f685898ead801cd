/*
 * Forwards the OK button's action event to the owning dialog's onOk, which builds and opens the
 * package.
 */
package com.app.ui.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {
	
	final JobPackageDialog dialog;
	
	OkListener(JobPackageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.onOk(evt);
	}
}
