/*
 * Supplies a fixed two-column table of statistics: one row per StatisticsRow constant, with the
 * label in the first column and the value read from the current statistics in the second.
 */
package com.calsario.view;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.qualania.util.AppConfig;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class StatisticsTableModel extends AbstractTableModel {

    public static final String NAME = "Statistics";
    private JobPackageStatistics statistics = null;

    public void setStatistics( JobPackageStatistics statistics ) {
        this.statistics = statistics;
        // Tells listening tables that every cell may have changed.
        fireTableDataChanged();
    }

    @Override
    public String getColumnName( int columnIndex ) {
        if ( columnIndex == 0 ) {
            return NAME;
        } else {
            return AppConfig.getEmptySuffix();
        }
    }

    @Override
    public int getRowCount() {
        // The row count does not depend on the statistics, so with none loaded the rows still
        // exist and every cell holds the empty suffix.
        return StatisticsRow.values().length;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt( int rowIndex, int columnIndex ) {
        if ( statistics == null ) {
            return AppConfig.getEmptySuffix();
        }
        StatisticsRow stat = StatisticsRow.fromIndex( rowIndex );
        if ( columnIndex == 0 ) {
            return stat.getLabel();
        } else {
            return stat.getValue( statistics );
        }
    }
}
