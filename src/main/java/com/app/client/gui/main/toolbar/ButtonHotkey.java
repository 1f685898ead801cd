/*
 * Hotkey callback that each toolbar button with a hotkey registers. It passes the button and a
 * delay to the library base class and keeps a reference to the owning toolbar button.
 */
package com.app.client.gui.main.toolbar;

import com.alee.managers.hotkey.ButtonHotkeyRunnable;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;

class ButtonHotkey extends ButtonHotkeyRunnable {
    final ToolBarButton toolBarButton;

    ButtonHotkey(ToolBarButton parent, final AbstractButton button, int delay) {
        super(button, delay);
        this.toolBarButton = parent;
    }

    // Does nothing on a hotkey press.
    public void run(KeyEvent e) {
    }
}
