/*
 * Disposes the dialog when its window is closed, which ends the modal wait in show while result
 * keeps its current value, -1 if no button was pressed.
 */
package com.a.a.g.a.c.dialogs.base;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

	final BaseMessageDialog owner;


	WindowCloseListener(BaseMessageDialog owner) {
		this.owner = owner;
	}


	@Override
	public void windowClosing(WindowEvent e) {
		owner.dispose();
	}

}
