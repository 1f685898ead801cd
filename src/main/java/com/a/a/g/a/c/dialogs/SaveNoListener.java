/*
 * Handles No in a SaveDialog by storing result code 1 and disposing the dialog.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveNoListener implements ActionListener {

	final SaveDialog owner;


	SaveNoListener(SaveDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 1;
		owner.dispose();
	}

}
