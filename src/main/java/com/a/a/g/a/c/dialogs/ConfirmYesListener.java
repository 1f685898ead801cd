/*
 * Handles the Yes button of a ConfirmDialog by storing result code 0, then disposing the dialog so
 * the caller can read it.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmYesListener implements ActionListener {

	final ConfirmDialog owner;


	ConfirmYesListener(ConfirmDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 0;
		owner.dispose();
	}

}
