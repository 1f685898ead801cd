package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes all job packages, just as TwentyFifthActionListener does; the event is not read.
 */
class TwentySixthActionListener
implements ActionListener {
    final CloseAllItem owner;

    TwentySixthActionListener(CloseAllItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().closeAll();
    }
}
