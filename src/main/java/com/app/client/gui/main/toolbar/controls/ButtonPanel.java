/*
 * Wraps one button in a transparent panel fixed at 74x45 with a left-aligned FlowLayout.
 * setEnabled forwards to the button, not to the panel itself. Subclasses override layoutButton to
 * change how the button is placed.
 */
package com.app.client.gui.main.toolbar.controls;

import com.qualania.util.SwingUtils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel {

    private final LayoutManager layout = new FlowLayout(FlowLayout.LEFT);

    protected final Dimension size = new Dimension(74, 45);
    protected final JButton button;

    public ButtonPanel(JButton button) {
        this.button = button;
        setOpaque(false);
        setMinimumSize(size);
        setPreferredSize(size);
        setMaximumSize(size);

        setLayout(layout);
        // This runs from the constructor, so a subclass override executes before that subclass's
        // own field initializers.
        layoutButton();
    }

    protected void layoutButton() {
        SwingUtils.setFixedSize(button, size);
        add(button);
    }

    @Override
    public void setEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }
}
