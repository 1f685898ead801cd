/*
 * Handles a click on the statistics dialog's Save Session button by saving the session under the
 * dialog's current job id, then disabling the button.
 */
package com.calsario.view;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveSessionListener implements ActionListener {

    final StatisticsDialog dialog;

    SaveSessionListener( StatisticsDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        SessionController.getInstance().saveSessionTo( dialog.jpId );
        dialog.saveButton.setEnabled( false );
    }
}
