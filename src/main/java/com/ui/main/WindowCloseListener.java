/*
 * Window adapter that passes closing and closed events to the owning window's handlers; other
 * window events keep the adapter's empty defaults.
 */
package com.ui.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Used to manage events coming from the current window.
 * 
 */
class WindowCloseListener extends WindowAdapter {

	private AppWindows window;

	WindowCloseListener(AppWindows window) {

		this.window = window;
	}

	@Override
	public void windowClosing(WindowEvent e) {

		this.window.handleWindowClosing(e);
	}

	@Override
	public void windowClosed(WindowEvent e) {

		this.window.handleWindowClosed(e);
	}
}
