package com.app.desktop.ui.components;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Horizontal strip of buttons pushed to the right edge by a weighted empty label in column 0.
 */
public class ActionBar extends JPanel
{

    private static final int LEFT_INSET = 6;
    private JLabel label;
    
	/**
	 * Constructor to initialize the action bar
	 */
	public ActionBar()
	{
        initComponents();
	}

	/**
	 * Adds a button to the action bar
	 */
	public void addButton(JButton button) {
	    // Each button gets default constraints, so GridBagLayout places it in the next column
	    // after the previous component on the same row.
	    GridBagConstraints gridBagConstraints = new GridBagConstraints();
	    // A 6 pixel gap goes on the left of every button, including the first, so buttons sit 6
	    // apart.
	    gridBagConstraints.insets =  new Insets(0, LEFT_INSET, 0, 0);
	    add(button, gridBagConstraints);
	}
	
    private void initComponents() {
        label = new JLabel();
    	setMinimumSize(new Dimension(146, 25));
        setPreferredSize(new Dimension(400, 25));
        setLayout(new GridBagLayout());
        
        // This dummy label takes the free space, so the buttons added later are right-aligned
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Weight 1.0 on the label alone means all extra width goes to it, which keeps the buttons
        // packed at the right.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(label, gridBagConstraints);
    }

}
