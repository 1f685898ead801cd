/*
 * Shows the statistics of one job package as collapsible panes: an expanded summary pane first,
 * then one pane for each plugin that supplies an overall statistics panel. setJobPackage hands the
 * package id and, when a session exists, its statistics to the plugin panels, then refreshes.
 * refresh updates the summary and every plugin panel. processEvent passes each event to the
 * summary, switches the running flag on dispatcher start and finish, and then passes the event to
 * the plugin panels. Two resize listeners tie the plugin panel heights to the summary pane height.
 */
package com.app.client.ui.main.tabs.stats;

import com.app.client.ui.main.tabs.EditorWindow;
import com.app.core.ui.main.jobs.table.ColumnType;
import com.alee.extended.panel.GroupPanel;
import com.alee.extended.panel.WebCollapsiblePane;
import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.AbstractPlugin.UiComponent;
import com.darcyripper.core.plugin.Plugin;
import com.darcyripper.core.session.JobPackageSession;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.app.model.download.DownloadContext;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

public class JobPackageStatsPanel extends JPanel implements EventObserver {

   public static final int COLUMNS = 4;
   private EditorWindow owner;
   private DownloadContext jobPackage;
   private StatisticsSummaryPanel summaryPanel;
   /**
    * Plugin panels in the order their panes were created; the resize listeners in this package
    * read this list directly.
    */
   final List pluginPanels;
   /**
    * True between a dispatcher start and finish; the summary reads it to decide whether its
    * details button is enabled.
    */
   private boolean running = false;

   public JobPackageStatsPanel() {

      // Initialize components
      initComponents();

      // Must exist before createPluginPanes runs, since that method adds to it.
      pluginPanels = new ArrayList();

      // Create panels
      WebCollapsiblePane summaryCollapsiblePane = new WebCollapsiblePane(
              AppConfig.getIcon(IconResource.STATISTICS_SMALL),
              "Job Package Overall Statistics", createSummaryPanel());
      summaryCollapsiblePane.setExpanded(true);
      WebCollapsiblePane[] panes = createPluginPanes();
      // createPluginPanes leaves index 0 free, so the summary pane comes first in the group.
      panes[0] = summaryCollapsiblePane;

      // Create grouped panel
      GroupPanel group = new GroupPanel(COLUMNS, new GroupPanel(COLUMNS, false, panes));

      // Add to panel
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      add(group, gridBagConstraints);

      // Add resize listeners
      summaryCollapsiblePane.addComponentListener(new PaneResizeListener(this, summaryCollapsiblePane, this));
      this.addComponentListener(new PanelResizeListener(this, summaryCollapsiblePane, this));
   }

   public void setOwner(EditorWindow owner) {
      this.owner = owner;
   }

   /**
    * Requires setOwner to have been called; the request is passed unchanged to the owning editor
    * window.
    */
   public void forwardRequest(String id, ColumnType column) {
      this.owner.handleRequest(id, column);
   }

   private JPanel createSummaryPanel() {

      summaryPanel = new StatisticsSummaryPanel(this);
      return summaryPanel;
   }

   /**
    * Builds an array one longer than the plugin map and fills it from index 1. For example, three
    * plugins give four slots, with plugin panes at 1 to 3 in the map's key order. A plugin whose
    * overall panel is null is skipped, and each panel that is used gets this panel as its parent
    * and joins pluginPanels.
    */
   private WebCollapsiblePane[] createPluginPanes() {

      // Without a plugin manager only the summary pane is shown
      if (PluginsManager.getInstance() == null) {
         return new WebCollapsiblePane[1];
      }

      Map plugins = PluginsManager.getInstance().getPlugins();
      WebCollapsiblePane[] panes = new WebCollapsiblePane[plugins.size() + 1];
      int i = 0;
      Iterator pluginIter = plugins.keySet().iterator();
      while (pluginIter.hasNext()) {
         // Get panel from current plugin
         Integer uid = (Integer) pluginIter.next();
         Plugin plugin = (Plugin) plugins.get(uid);
         PluginStatisticsPanel panel = (PluginStatisticsPanel) plugin.getUiComponent(UiComponent.OVERALL_PANEL);
         if (panel == null) {
            continue;
         }

         // Create collapsible pane
         panel.setParentPanel(this);
         pluginPanels.add(panel);
         WebCollapsiblePane pane = new WebCollapsiblePane(panel.getTitleIcon(), panel.getTitleName(), panel);
         pane.setTitlePanePostion(SwingConstants.TOP);
         pane.setExpanded(true);
         panes[++i] = pane;
      }

      return panes;
   }

   private void initComponents() {

      setLayout(new java.awt.GridBagLayout());
   }

   /**
    * Every plugin panel gets the id even without a session; statistics and a refresh follow only
    * when the package has a session.
    */
   public void setJobPackage(DownloadContext jobPackage) {
      this.jobPackage = jobPackage;

      // Set job package for plugin panels
      for (Iterator it = this.pluginPanels.iterator(); it.hasNext();) {
         PluginStatisticsPanel panel = (PluginStatisticsPanel) it.next();
         panel.setJobPackageId(this.jobPackage.getId());
      }

      // Set statistics
      JobPackageSession session = this.jobPackage.getSession();
      if (session != null) {
         JobPackageStatistics statistics = session.getStatistics();

         // Set statistics for plugin panels
         for (Iterator it = this.pluginPanels.iterator(); it.hasNext();) {
            PluginStatisticsPanel panel = (PluginStatisticsPanel) it.next();
            panel.setStatistics(statistics);
         }

         refresh();
      }
   }

   public DownloadContext getJobPackage() {
      return jobPackage;
   }

   public void refresh() {
      // Refresh summary
      this.summaryPanel.refresh();

      // Refresh plugin panes
      for (Iterator it = this.pluginPanels.iterator(); it.hasNext();) {
         PluginStatisticsPanel panel = (PluginStatisticsPanel) it.next();
         panel.update();
      }
   }

   /**
    * Refreshes once and marks the panel as running.
    */
   public void start() {
      // A second start while running does nothing, and the refresh runs while the flag is still
      // false.
      if (this.running) {
         return;
      }

      refresh();
      this.running = true;
   }

   /**
    * Marks the panel as stopped and refreshes it.
    */
   public void stop() {
      // The flag is cleared before the refresh, so the summary sees the stopped state and enables
      // its details button.
      this.running = false;
      refresh();
   }

   public boolean isRunning() {
      return this.running;
   }

   @Override
   public void processEvent(Event event) {

      // Get event type
      int eventType = event.getType();

      // Forward all events
      this.summaryPanel.processEvent(event);

      // Dispatcher start/finish toggle the running state
      if (event.getCategory() == CoreEvents.CATEGORY_DISPATCHER) {
         // The summary has already handled the event here. On a finish it enables its button, and
         // the refresh inside stop then sets the button again from the cleared flag.
         if (CoreEvents.EVENT_DISPATCHER_START.getType() == eventType) {
            start();
         } else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == eventType) {
            stop();
         }
      }
      // Plugin panels get the event only after any start or stop refresh has run.
      for (Iterator it = this.pluginPanels.iterator(); it.hasNext();) {
         PluginStatisticsPanel panel = (PluginStatisticsPanel) it.next();
         panel.processEvent(event);
      }
   }
}
