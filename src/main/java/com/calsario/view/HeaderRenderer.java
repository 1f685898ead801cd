/*
 * Decorates table header cells: each header value is handed to a wrapped renderer as bold HTML
 * text, and the label it returns is vertically centred and drawn in black.
 */
package com.calsario.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class HeaderRenderer implements TableCellRenderer {

    final TableCellRenderer delegate;
    final StatisticsTable table;

    HeaderRenderer( StatisticsTable table, TableCellRenderer defaultTableCellRenderer ) {
        this.table = table;
        this.delegate = defaultTableCellRenderer;
    }

    @Override
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                    int row, int column ) {
        // The delegate must return a JLabel or the cast throws; a value of Statistics reaches the
        // delegate as "<html>&nbsp;<b>Statistics</b></html>", one non-breaking space before the
        // bold title.
        JLabel c = (JLabel) this.delegate.getTableCellRendererComponent( table, "<html>&nbsp;<b>" + value + "</b></html>",
                isSelected, hasFocus, row, column );
        c.setVerticalAlignment( SwingConstants.CENTER );
        c.setForeground( Color.BLACK );
        return c;
    }
}
