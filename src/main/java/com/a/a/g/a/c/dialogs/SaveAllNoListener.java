/*
 * Handles No in a SaveAllDialog by storing result code 2 and disposing the dialog.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllNoListener implements ActionListener {

	final SaveAllDialog owner;


	SaveAllNoListener(SaveAllDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 2;
		owner.dispose();
	}

}
