/*
 * Transparent panel holding one plain label for the control panel's status. It starts in the NO
 * state with no name. setStatus replaces the text with ProgressState.formatText output and then
 * repaints.
 */
package com.app.client.gui.main.toolbar.controls;

import com.app.client.gui.components.factory.LabelFactory;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProgressLabelPanel extends JPanel {

    // See ProgressState#formatText()
    static final int MAX_TEXT_LENGTH = 18;

    private JLabel label;

    public ProgressLabelPanel() {
        init();
    }

    private void init() {
        setLayout(new BorderLayout(0, 0));
        label = LabelFactory.createPlainLabel();
        add(label, BorderLayout.CENTER);
        setOpaque(false);
        setStatus(ProgressState.NO, null);
    }

    protected void setStatus(ProgressState state, String name) {
        label.setText(state.formatText(name));
        repaint();
    }
}
