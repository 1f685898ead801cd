/*
 * Sends key-typed and key-released events from the search field to the view, which refilters the
 * table by URL on each.
 */
package com.app.core.ui.main.jobs.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilterKeyListener extends KeyAdapter {
		final JobListView panel;

		FilterKeyListener(JobListView panel) {
			this.panel = panel;
		}

		@Override
		public void keyReleased(KeyEvent evt) {
			this.panel.onKeyReleased(evt);
		}

		@Override
		public void keyTyped(KeyEvent evt) {
			this.panel.onKeyTyped(evt);
		}
	}
