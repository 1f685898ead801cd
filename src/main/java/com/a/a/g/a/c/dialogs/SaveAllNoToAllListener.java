/*
 * Handles No to All in a SaveAllDialog: stores result code 3, then disposes the dialog so the
 * caller can act on it.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllNoToAllListener implements ActionListener {

	final SaveAllDialog owner;


	SaveAllNoToAllListener(SaveAllDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 3;
		owner.dispose();
	}

}
