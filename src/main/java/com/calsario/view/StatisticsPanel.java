/*
 * Holds the statistics table inside a scroll pane that fills the whole panel, and passes incoming
 * statistics on to that table.
 */
package com.calsario.view;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

@SuppressWarnings("serial")
public class StatisticsPanel extends javax.swing.JPanel {

    private StatisticsTable table;
    private javax.swing.JScrollPane scrollPane;

    public StatisticsPanel() {
        initComponents();
    }

    /**
     * The table also recomputes its row heights after taking the new statistics.
     */
    protected void setStatistics( JobPackageStatistics statistics ) {
        this.table.setStatistics( statistics );
    }

    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        table = new StatisticsTable();

        setLayout( new java.awt.GridBagLayout() );

        scrollPane.setViewportView( table );

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // Fill BOTH with both weights at 1 makes the scroll pane take all the space the panel is
        // given.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;

        add( scrollPane, gridBagConstraints );

    }
}
