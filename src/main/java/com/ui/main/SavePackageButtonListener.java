/*
 * Listener that saves the current job package through the JobPackageController singleton whenever
 * its button fires. The owning SaveItem is stored but never read here.
 */
package com.ui.main;

import com.ui.main.session.JobPackageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePackageButtonListener
implements ActionListener {
    final SaveItem owner;

    SavePackageButtonListener(SaveItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JobPackageController.getInstance().saveCurrent();
    }
}
