package com.a.a.g.c.e.b.details;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Popup menu listener.
 *
 */
class PopupListener extends MouseAdapter {

	final InfoPanel owner;

	PopupListener(InfoPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		// Only the right button opens the popup; every other click falls through to the table's
		// own handling.
		if (!SwingUtilities.isRightMouseButton(e)) {
			return;
		}

		// A click below the last row has no value to offer.
		if (owner.rowAtPoint(e.getPoint()) < 0) {
			return;
		}

		Object value = valueAtClick(e);
		owner.popupMenu.populate(value);
		owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
	}

	/**
	 * Selects the clicked cell and returns the value column of its row.
	 */
	private Object valueAtClick(final MouseEvent e) {
		final Point point = e.getPoint();
		final int row = owner.rowAtPoint(point);
		final int col = owner.columnAtPoint(point);

		// mouseClicked has already left out a click below the last row, where rowAtPoint is -1.
		owner.setRowSelectionInterval(row, row);
		owner.setColumnSelectionInterval(col, col);

		// Column 1 is the value column, so the popup gets the value whatever column was clicked.
		return owner.getValueAt(row, 1);
	}
}
