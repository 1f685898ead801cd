/*
 * Base table model for rows backed by a list of objects; subclasses load and exchange that list,
 * while this class provides row reordering and proportional column widths.
 */
package com.qualania.util;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public abstract class ObjectTableModel extends DefaultTableModel {

    public abstract void reload();
    
    public abstract List getObjects();
    
    public abstract void setObjects(List objects);
    
    public void reorder(int sourceIndex, int destinationIndex) {
        // The destination counts after removal: moving row 0 to 2 in A,B,C,D gives B,C,A,D.
        final Object obj = getDataVector().remove(sourceIndex);
        getDataVector().add(destinationIndex, obj);
        
        fireTableDataChanged();
    }
    
    public void setColumnWidths(JTable table, double... widthRatios) {
        final int MULTIPLYER = 10000;

        TableColumnModel model = table.getColumnModel();
        for(int i = 0; i < widthRatios.length; i++) {
            // Ratios are scaled by 10000 and truncated, so 0.25 becomes 2500; ratio i applies to
            // column i.
            model.getColumn(i).setPreferredWidth((int) (widthRatios[i] * MULTIPLYER));
        }   
    }
}
