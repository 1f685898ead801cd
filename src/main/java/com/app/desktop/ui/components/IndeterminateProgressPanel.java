/*
 * A panel holding one progress bar in indeterminate mode, with a caption painted over it, for work
 * of unknown length. The caption is given once at construction and copied into the bar by
 * initComponents, so the text field must be set before that call.
 */
package com.app.desktop.ui.components;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class IndeterminateProgressPanel extends JPanel
{
    public static final String DEFAULT_TEXT = "Running...";

    private String text = DEFAULT_TEXT;
    private JProgressBar progressBar;

    public IndeterminateProgressPanel(String text)
    {
        // Assigned before initComponents because that method reads this field; the DEFAULT_TEXT
        // initializer is always replaced by whatever the caller passes.
        this.text = text;
        initComponents();
    }

    private void initComponents()
    {
        progressBar = new JProgressBar();

        // ======== this ========
        setLayout(new GridBagLayout());

        // ======== progressBar ========
        progressBar.setToolTipText("");
        progressBar.setIndeterminate(true);
        progressBar.setMaximumSize(new Dimension(200, 30));
        progressBar.setMinimumSize(new Dimension(30, 30));
        progressBar.setPreferredSize(new Dimension(146, 30));
        progressBar.setString(this.text);
        progressBar.setStringPainted(true);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The bar fills its single cell across the row, 20 pixels in from each side; with weightx
        // 1.0 that cell takes all spare width.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 20, 0, 20);
        add(progressBar, gridBagConstraints);
    }

}
