package com.a.a.g.c.e.b.views;

import com.a.a.g.c.e.b.details.JobDetailsTabs;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener that reacts on selection changes.
 *
 */
public class SelectionListener implements ListSelectionListener {

	private final JobDetailsTabs detailsPanel;

	/**
	 * Creates a new selection listener.
	 * 
	 * @param panel
	 *            panel to display which are shown when a job is selected.
	 */
	public SelectionListener(final SplitListView owner, final JobDetailsTabs panel) {
		this.owner = owner;
		this.detailsPanel = panel;
	}

	@Override
	public void valueChanged(final ListSelectionEvent e) {
		// Only the final event, where getValueIsAdjusting is false, goes on.
		if (e.getValueIsAdjusting()) {
			return;
		}

		// Null when nothing is selected, which hides the details panel.
		final UrlDownloadJob item = this.owner.table.getSelectedJob();

		// Called on the thread that delivered the selection event.
		this.detailsPanel.showJob(item);
	}

	final SplitListView owner;
}
