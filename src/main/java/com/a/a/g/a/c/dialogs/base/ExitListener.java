/*
 * Ends the whole process with exit status 1 when the SimpleErrorDialog OK button is pressed, so no
 * result is returned.
 */
package com.a.a.g.a.c.dialogs.base;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {

	final SimpleErrorDialog owner;


	ExitListener(SimpleErrorDialog owner) {
		this.owner = owner;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		System.exit(1);
	}

}
