package com.app.core.ui.main.jobs.table;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Moves the view's split divider to the height the view computes for the resized component.
 */
class ResizeListener extends ComponentAdapter {

	final JobListView view;
	final Component component;

	ResizeListener(JobListView view, Component component) {
		this.view = view;
		this.component = component;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// This runs on every resize, so the divider follows the component's computed height
		// instead of keeping its old position.
		this.view.splitPane.setDividerLocation(this.view.componentHeight(this.component));
	}
}
