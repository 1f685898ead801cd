/*
 * Handles Yes to All in a SaveAllDialog by storing result code 1, between Yes (0) and No (2), then
 * disposing it.
 */
package com.a.a.g.a.c.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllYesToAllListener implements ActionListener {

	final SaveAllDialog owner;


	SaveAllYesToAllListener(SaveAllDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		owner.result = 1;
		owner.dispose();
	}

}
