/*
 * Repeats the plugin panel height sync whenever the whole statistics panel is resized, so the
 * panels also follow the summary pane height after window resizes. It reads the summary pane
 * height and adds 4, so a 200 pixel pane gives 204. It passes that value with the reference
 * component to xResizeHeight on each panel in pluginPanels. Other component events do nothing.
 */
package com.app.client.ui.main.tabs.stats;

import com.alee.extended.panel.WebCollapsiblePane;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Iterator;

class PanelResizeListener implements ComponentListener {

   final WebCollapsiblePane pane;
   final Component reference;
   final JobPackageStatsPanel statsPanel;

   PanelResizeListener(JobPackageStatsPanel statsPanel, WebCollapsiblePane summaryCollapsiblePane, Component reference) {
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
