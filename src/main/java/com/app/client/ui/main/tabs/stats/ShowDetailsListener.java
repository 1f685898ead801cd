package com.app.client.ui.main.tabs.stats;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The summary reference is stored but unused. The click always opens the session's save folder.
 */
class ShowDetailsListener implements ActionListener {

   final StatisticsSummaryPanel summary;

   ShowDetailsListener(StatisticsSummaryPanel summary) {
      this.summary = summary;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      SessionController.getInstance().openSaveFolder();
   }
}
