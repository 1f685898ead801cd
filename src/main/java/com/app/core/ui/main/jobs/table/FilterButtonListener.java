/*
 * Routes a click on the filter button to the view's onFilterButtonClicked, which clears the
 * current filter.
 */
package com.app.core.ui.main.jobs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterButtonListener implements ActionListener {
		final JobListView panel;

		FilterButtonListener(JobListView panel) {
			this.panel = panel;
		}

		@Override
		public void actionPerformed(ActionEvent evt) {
			this.panel.onFilterButtonClicked(evt);
		}
	}
