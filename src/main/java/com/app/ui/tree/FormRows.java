package com.app.ui.tree;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Lays out the settings pages as rows of label, field and button in a GridBagLayout of three
 * columns.
 */
public final class FormRows {

	private FormRows() {
	}

	/**
	 * Row 0: the page description and its help button.
	 */
	public static void addHeader(JPanel page, String description, JComponent helpButton) {
		// Only addHeader sets the GridBagLayout, so it must be called before addRow and addFiller.
		page.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0;
		// The description spans columns 0 and 1, and the help button sits alone in column 2.
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(4, 4, 8, 4);
		page.add(new JLabel(description), c);

		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		c.anchor = GridBagConstraints.EAST;
		page.add(helpButton, c);
	}

	/**
	 * A null field lets the label span the row; a null button leaves the third column empty.
	 */
	public static void addRow(JPanel page, int row, JComponent label, JComponent field, JComponent button) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(4, 4, 4, 4);
		if (field == null) {
			// Without a field, the label spans all three columns.
			c.gridwidth = 3;
		}
		page.add(label, c);

		if (field != null) {
			c = new GridBagConstraints();
			c.gridx = 1;
			c.gridy = row;
			// Only the field column takes extra width.
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(4, 4, 4, 4);
			page.add(field, c);
		}

		if (button != null) {
			c = new GridBagConstraints();
			c.gridx = 2;
			c.gridy = row;
			c.anchor = GridBagConstraints.NORTH;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(4, 4, 4, 4);
			page.add(button, c);
		}
	}

	/**
	 * Pushes the rows to the top of the page.
	 */
	public static void addFiller(JPanel page, int row) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		// Only the filler has weighty, so all spare height goes below the rows.
		c.weighty = 1.0;
		page.add(new JLabel(), c);
	}
}
