/*
 * Forwards a click on the clear button to the view's onClearClicked, passing the event through
 * unchanged.
 */
package com.app.core.ui.main.jobs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {
		final JobListView panel;

		ClearButtonListener(JobListView panel) {
			this.panel = panel;
		}

		@Override
		public void actionPerformed(ActionEvent evt) {
			this.panel.onClearClicked(evt);

		}
	}
