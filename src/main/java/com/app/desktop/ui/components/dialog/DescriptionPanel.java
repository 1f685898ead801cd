/*
 * A white header strip, 30 pixels high with a grey bottom line, holding a description label on the
 * left and a help icon button on the right. The two-argument constructor first runs the
 * no-argument one, which creates the label and button, then sets the label text and binds the
 * button to a help topic. The no-argument form leaves the label empty and the button unbound.
 */
package com.app.desktop.ui.components.dialog;

import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.client.gui.components.factory.ButtonFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DescriptionPanel extends JPanel
{
    public DescriptionPanel()
    {
        initComponents();
        setBorder(BorderFactory.createMatteBorder(0,0,1,0, Color.GRAY));
    }

    public DescriptionPanel(String description, HelpTopic helpTopic)
    {
        this();
        textLabel.setText(description);
        HelpBinder.enableButtonHelp(actionButton, helpTopic);
    }

    private void initComponents() {
        textLabel = new JLabel();
        spacerLabel = new JLabel();
        actionButton = ButtonFactory.createHelpIconButton();

        //======== this ========
        setBackground(Color.WHITE);
        // Height is fixed at 30 by equal minimum and maximum; width may grow to Short.MAX_VALUE,
        // so the strip can span a wide dialog.
        setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
        setMinimumSize(new Dimension(0, 30));
        setPreferredSize(new Dimension(486, 30));
        setLayout(new GridBagLayout());

        //---- textLabel ----

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.LINE_START;
        // The only weighted column, so column 0 takes all spare width and the help button in
        // column 1 ends up at the right edge; the label sits at the line start with a 25-pixel
        // indent.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 25, 0, 0);
        add(textLabel, gridBagConstraints1);

        //---- spacerLabel ----

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        add(spacerLabel, gridBagConstraints3);

        //---- actionButton ----

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        add(actionButton, gridBagConstraints5);
    }

    private JLabel textLabel;
    private JButton actionButton;
    private JLabel spacerLabel;
}
