package com.app.client.ui.main.tabs.stats;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The summary reference is stored but unused. The click shows the statistics dialog of the
 * current package's last run (SessionController.openStatistics).
 */
class ShowDetailsListener implements ActionListener {

   final StatisticsSummaryPanel summary;

   ShowDetailsListener(StatisticsSummaryPanel summary) {
      this.summary = summary;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SessionController.getInstance().openStatistics();
   }
}
