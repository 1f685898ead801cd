/*
 * Shows job statistics as a two-column table with striped rows, bold header labels and rows tall
 * enough for their tallest cell. New statistics go to the model, and row heights are then
 * recomputed from the cell renderers.
 */
package com.calsario.view;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.qualania.util.AppConfig;
import com.qualania.util.UiColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StatisticsTable extends JTable {

    private StatisticsTableModel model;

    public StatisticsTable() {
        init();
        updateRowHeights();
    }

    private void init() {
        this.model = new StatisticsTableModel();
        setModel( this.model );
        TableCellRenderer headerRenderer = getTableHeader().getDefaultRenderer();
        getTableHeader().setDefaultRenderer( new HeaderRenderer( this, headerRenderer ) );
    }

    @Override
    public Component prepareRenderer( TableCellRenderer renderer, int row, int col ) {
        Component comp = super.prepareRenderer( renderer, row, col );
        Color defaultBg = AppConfig.getColor( UiColor.TABLE_ROW );
        Color highlightColor = AppConfig.getColor( UiColor.TABLE_ROW_ALT );
        // Cells painted with the selection background keep it; all others are striped, so row 0
        // gets the alternate color and row 1 the plain row color.
        if ( !comp.getBackground().equals( getSelectionBackground() ) ) {
            Color bg = (row % 2 == 0 ? highlightColor : defaultBg);
            comp.setBackground( bg );
        }
        return comp;
    }

    public void updateRowHeights() {
        try {
            for ( int row = 0; row < getRowCount(); row++ ) {
                // Each row starts at the table's default height and grows to its tallest cell's
                // preferred height, e.g. a default of 16 with cells wanting 20 and 34 gives 34.
                int rowHeight = getRowHeight();

                for ( int column = 0; column < getColumnCount(); column++ ) {
                    Component comp = prepareRenderer( getCellRenderer( row, column ), row, column );
                    rowHeight = Math.max( rowHeight, comp.getPreferredSize().height );
                }

                setRowHeight( row, rowHeight );
            }
        } catch ( ClassCastException e ) {
            // row height adjustment is best effort only
        }
    }

    public void setStatistics( JobPackageStatistics statistics ) {
        this.model.setStatistics( statistics );
        // Heights are redone after every change because the new values can need more room.
        updateRowHeights();
    }
}
