/*
 * Button listener of SAVE_AS, created by SaveAsItem; each click calls saveCurrentAs on
 * JobPackageController, ignoring the event.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAsButtonListener
implements ActionListener {
    final SaveAsItem owner;

    SaveAsButtonListener(SaveAsItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().saveCurrentAs();
    }
}
