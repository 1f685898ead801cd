/*
 * Handles Yes in a SaveDialog by storing result code 0 and disposing the dialog.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveYesListener implements ActionListener {

	final SaveDialog owner;


	SaveYesListener(SaveDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 0;
		owner.dispose();
	}

}
