package com.app.client.gui.components.factory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Implements the cancel button functionality.
 *
 */
final class CloseDialogListener implements ActionListener {

    /**
     * This dialog will be closed.
     */
    final JDialog dialog;


    /**
     * Creates a new instance of {@link com.app.client.gui.components.factory.CloseDialogListener}.
     *
     * @param dialog The dialog that shall be closed.
     */
    CloseDialogListener(JDialog dialog) {
        // The dialog is held for the listener's lifetime and is disposed on every click.
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
