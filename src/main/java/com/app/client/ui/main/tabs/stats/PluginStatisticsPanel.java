/*
 * Base for the overall statistics panel a plugin adds to a job package's statistics view.
 * JobPackageStatsPanel uses the title icon and name for the pane header and sets itself as parent.
 * It then calls setJobPackageId, setStatistics and update as the package and its run change. It
 * also forwards events, and height changes through xResizeHeight.
 */
package com.app.client.ui.main.tabs.stats;

import com.darcyripper.core.ui.XAutoResizable;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.event.EventObserver;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class PluginStatisticsPanel extends JPanel implements XAutoResizable, EventObserver {

   private final String titleName;
   private final Icon titleIcon;
   protected JobPackageStatsPanel statisticsPanel;

   public PluginStatisticsPanel(Icon titleIcon, String titleName) {
      this.titleIcon = titleIcon;
      this.titleName = titleName;
   }

   public String getTitleName() {
      return titleName;
   }

   public Icon getTitleIcon() {
      return titleIcon;
   }

   public abstract void setJobPackageId(String jobPackageId);

   public abstract void setStatistics(JobPackageStatistics statistics);

   public abstract void update();

   public JobPackageStatsPanel getParentPanel() {
      return this.statisticsPanel;
   }

   public void setParentPanel(JobPackageStatsPanel statisticsPanel) {
      this.statisticsPanel = statisticsPanel;
   }
}
