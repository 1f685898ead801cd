package com.app.desktop.gui.common.message;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes of the dialog when its window is closed.
 */
class WindowCloseListener extends WindowAdapter {

    final MessageDialogs dialog;

    WindowCloseListener(MessageDialogs dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs when the user closes the window from its frame. Disposing directly sets no option code.
     */
    @Override
    public void windowClosing(WindowEvent e) {            
        dialog.dispose();
    }

}
