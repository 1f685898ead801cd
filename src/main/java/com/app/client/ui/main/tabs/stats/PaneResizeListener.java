/*
 * Resizes every plugin statistics panel when the summary pane changes size, such as when it is
 * expanded or collapsed. The target height is the summary pane height plus 4, so a 120 pixel
 * summary gives 124. Each panel receives that height through xResizeHeight together with the
 * reference component. Moves, shows and hides are ignored.
 */
package com.app.client.ui.main.tabs.stats;

import com.alee.extended.panel.WebCollapsiblePane;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Iterator;

class PaneResizeListener implements ComponentListener {

   final WebCollapsiblePane pane;
   final Component reference;
   final JobPackageStatsPanel statsPanel;

   PaneResizeListener(JobPackageStatsPanel statsPanel, WebCollapsiblePane summaryCollapsiblePane, Component reference) {
      this.statsPanel = statsPanel;
      this.pane = summaryCollapsiblePane;
      this.reference = reference;
   }

   @Override
   public void componentResized(ComponentEvent e) {

      int paneHeight = pane.getHeight();
      int itemHeight = paneHeight + 4;
      Iterator it = statsPanel.pluginPanels.iterator();
      while (it.hasNext()) {
         PluginStatisticsPanel panel = (PluginStatisticsPanel) it.next();
         panel.xResizeHeight(reference, itemHeight);
      }
   }

   @Override
   public void componentMoved(ComponentEvent e) {

   }

   @Override
   public void componentShown(ComponentEvent e) {

   }

   @Override
   public void componentHidden(ComponentEvent e) {

   }

}
