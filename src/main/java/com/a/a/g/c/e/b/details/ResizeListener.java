package com.a.a.g.c.e.b.details;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reapplies the column widths of the details tables when the panel is resized.
 */
class ResizeListener extends ComponentAdapter {

	final DetailsPanel panel;

	ResizeListener(DetailsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// Called for every resize event, so refresh() can run many times in a row while the size
		// changes.
		this.panel.refresh();
	}
}
