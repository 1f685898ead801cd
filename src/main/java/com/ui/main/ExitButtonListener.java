/*
 * Button listener of EXIT, created by ExitItem; each click asks AppWindows to handle a window
 * close.
 */
package com.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitButtonListener
implements ActionListener {
    final ExitItem owner;

    ExitButtonListener(ExitItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppWindows.getInstance().handleWindowClose();
    }
}
