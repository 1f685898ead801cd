package com.app.desktop.gui.common.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that sets the option code to the parent dialog
 * and disposes of it.
 */
public class OptionButtonListener implements ActionListener {

    final AbstractOptionDialog dialog;
    private int result;

    public OptionButtonListener(AbstractOptionDialog dialog, int result) {        
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The code is stored before dispose, so it is in place when a modal setVisible returns to
        // the caller.
        dialog.setResultCode(result);
        dialog.dispose();
    }
}
