/*
 * A panel with one determinate progress bar whose fill and caption callers change through setValue
 * and setText. The bar is created by initComponents in the constructor, which is why both setters
 * can use it directly; its caption starts as DEFAULT_TEXT.
 */
package com.app.desktop.ui.components;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel
{
    public static final String DEFAULT_TEXT = "Running...";

    private String text = DEFAULT_TEXT;
    private JProgressBar progressBar;

    public ProgressPanel()
    {
        initComponents();
    }

    /**
     * Passed to the bar, whose default model range is 0 to 100 and which clamps outside values, so
     * 150 shows as full.
     */
    public void setValue(int value) {
        this.progressBar.setValue(value);
    }

    /**
     * Updates both the field and the bar's caption; the field itself is read only once, during
     * initComponents.
     */
    public void setText(String text) {
        this.text = text;
        this.progressBar.setString(text);
    }

    private void initComponents()
    {
        this.progressBar = new JProgressBar();

        // ======== this ========
        setLayout(new GridBagLayout());

        // ======== progressBar ========
        this.progressBar.setToolTipText("");
        this.progressBar.setMaximumSize(new Dimension(200, 30));
        this.progressBar.setMinimumSize(new Dimension(30, 30));
        this.progressBar.setPreferredSize(new Dimension(146, 30));
        this.progressBar.setString(this.text);
        this.progressBar.setStringPainted(true);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Same placement as in IndeterminateProgressPanel: the bar fills the row with 20-pixel
        // side insets.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 20, 0, 20);
        add(this.progressBar, gridBagConstraints);
    }

}
