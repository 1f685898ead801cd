/*
 * Shows a read-only value field with its label for each StatisticField, plus a details button that
 * opens the statistics dialog. refresh pulls the statistics from the parent's job package and
 * writes each extracted value into the field at the same index. It enables the button only while
 * the parent is not running. Dispatcher start and finish events disable and enable the button
 * directly.
 */
package com.app.client.ui.main.tabs.stats;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.TooltipHelper;
import com.alee.laf.text.WebFormattedTextField;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import com.qualania.util.IconResource;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatisticsSummaryPanel extends JPanel implements EventObserver {

   /**
    * Columns of the grid layout and of each value field.
    */
   final private static int VALUE_COLUMNS = 2;
   private final JobPackageStatsPanel statisticsPanel;
   private JobPackageStatistics statistics;
   private final List fields;
   private JButton detailsButton;

   public StatisticsSummaryPanel(JobPackageStatsPanel statisticsPanel) {
      this.statisticsPanel = statisticsPanel;
      this.fields = new ArrayList();

      initComponents();
   }

   private void initComponents() {

      // Create and add fields
      this.createFields();
      // With a nonzero row count, GridLayout ignores the column argument and derives the columns
      // from the component count. Each field adds three components, so the grid has one row per
      // field and three columns.
      GridLayout layout = new GridLayout(this.fields.size(), VALUE_COLUMNS);
      layout.setHgap(0);
      setLayout(layout);

      final int BUTTON_WIDTH = 75, BUTTON_HEIGHT = 25;

      // Panel for details button
      JPanel detailsButtonPanel = new JPanel();
      FlowLayout flowLayout = new FlowLayout(FlowLayout.LEADING, 0, 0);
      detailsButtonPanel.setLayout(flowLayout);
      detailsButtonPanel.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
      detailsButtonPanel.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

      // Details button
      detailsButton = ButtonFactory.createIconButton(IconResource.STATISTICS_MORE_SMALL);
      detailsButton.setEnabled(false);
      TooltipHelper.showPlainTooltip(detailsButton, "Show more details...");
      detailsButtonPanel.add(detailsButton);

      // Add action handler
      this.detailsButton.addActionListener(new ShowDetailsListener(this));

      // Add fields and labels to panel
      for (int i = 0, n = this.fields.size(); i < n; i++) {
         WebFormattedTextField field = (WebFormattedTextField) this.fields.get(i);
         JLabel label = new JLabel(field.getName());
         add(label);
         add(field);

         int valueGap = VALUE_COLUMNS - 1;
         // valueGap is 1, so the button goes in the third cell of the last row; with five fields
         // that is i == 4, and every other row gets an empty label.
         if (i == n - valueGap) {
            add(detailsButtonPanel);
         } else {
            add(new JLabel());
         }
      }
   }

   private void createFields() {
      for (StatisticField field : StatisticField.values()) {
         // Each field starts at 0 and is named after its label, which initComponents uses as the
         // row label. Fields are appended in StatisticField order.
         String value = "0";

         // Create formatted field
         WebFormattedTextField textField = new WebFormattedTextField();
         textField.setName(field.getLabel());
         textField.setValue(value);
         textField.setColumns(VALUE_COLUMNS);
         textField.setEditable(false);
         this.fields.add(textField);
      }
   }

   private void updateValues(JobPackageStatistics statistics) {

      // Without statistics the fields keep their previous values.
      if (statistics == null) {
         return;
      }

      // Index i matches the field list because createFields appended one field per StatisticField
      // in the same order.
      for (int i = 0; i < StatisticField.values().length; i++) {
         StatisticField field = StatisticField.values()[i];
         ((WebFormattedTextField) fields.get(i)).setValue(field.extractValue(statistics));
      }
      repaint();
   }

   public void refresh() {
      // Requires the parent to have a job package. Its statistics may be null, which leaves the
      // values unchanged.
      statistics = statisticsPanel.getJobPackage().getStatistics();

      updateValues(statistics);

      detailsButton.setEnabled(!statisticsPanel.isRunning());
   }

   @Override
   public void processEvent(Event event) {

      // Get event type
      int eventType = event.getType();

      if (event.getCategory() == CoreEvents.CATEGORY_DISPATCHER) {
         if (CoreEvents.EVENT_DISPATCHER_START.getType() == eventType) {
            // Disable details button
            detailsButton.setEnabled(false);
         } else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == eventType) {
            // Enable details button
            detailsButton.setEnabled(true);
         }
      }
   }
}
