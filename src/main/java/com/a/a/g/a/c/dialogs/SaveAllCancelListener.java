/*
 * Handles Cancel in a SaveAllDialog: stores result code 4, the highest of its five codes, then
 * disposes the dialog.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllCancelListener implements ActionListener {

	final SaveAllDialog owner;


	SaveAllCancelListener(SaveAllDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 4;
		owner.dispose();
	}

}
