/*
 * Handles the No button of a ConfirmDialog by storing result code 1, then disposing the dialog so
 * a modal wait returns.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmNoListener implements ActionListener {

	final ConfirmDialog owner;


	ConfirmNoListener(ConfirmDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 1;
		owner.dispose();
	}

}
