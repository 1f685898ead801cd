package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the current job package, just as TwentyThirdActionListener does; the event is not read.
 */
class TwentyFourthActionListener
implements ActionListener {
    final CloseItem owner;

    TwentyFourthActionListener(CloseItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().closeCurrent();
    }
}
