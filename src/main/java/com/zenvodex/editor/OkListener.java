/*
 * Stores the pattern text as the editor's result before closing it, so a caller waiting on a modal
 * editor receives that text.
 */
package com.zenvodex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {

    final RegexEditorDialog dialog;

    OkListener( RegexEditorDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        dialog.result = dialog.panel.patternArea.getText();
        dialog.dispose();
    }
}
