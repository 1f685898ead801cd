package com.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the main window's close sequence, just as TwentySeventhActionListener does.
 */
class TwentyEighthActionListener
implements ActionListener {
    final ExitItem owner;

    TwentyEighthActionListener(ExitItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppWindows.getInstance().handleWindowClose();
    }
}
