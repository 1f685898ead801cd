package com.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the main window's close sequence, just as ExitButtonListener does.
 */
class ExitMenuListener
implements ActionListener {
    /**
     * Kept but unread; the close sequence takes nothing from the item or event.
     */
    final ExitItem owner;

    ExitMenuListener(ExitItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppWindows.getInstance().handleWindowClose();
    }
}
