/*
 * Two-column table model over a map: keys in column 0, values in column 1. setProperties rebuilds
 * parallel key and value lists in the map's iteration order, then fires a full data-changed event.
 * Column headers are empty strings.
 */
package com.app.core.ui.components.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

class MapTableModel extends AbstractTableModel {
  final PropertyMapTable owner;
  private List keys = null;
  private List values = null;

  public MapTableModel(PropertyMapTable owner) {
    super();
    this.owner = owner;
  }

  public MapTableModel(PropertyMapTable owner, Map props) {
    this(owner);
    setProperties(props);
  }

  final void setProperties(Map props) {
    this.keys = new ArrayList();
    this.values = new ArrayList();
    // A null map leaves both lists empty, so the table shows no rows instead of failing.
    if (props == null) {
      fireTableDataChanged();
      return;
    }
    for (Iterator itr = props.keySet().iterator(); itr.hasNext();) {
      // Every key must be a String. Any other key type fails this cast.
      final String key = (String) itr.next();
      keys.add(key);
      Object value = props.get(key);
      if (value == null) {
        // Null values are shown as " - ", so the value cell is never empty.
        value = " - ";
      }
      this.values.add(value);
    }
    fireTableDataChanged();
  }

  @Override
  public String getColumnName(int column) {
    return "";
  }

  @Override
  public int getRowCount() {
    return keys.size();
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public Object getValueAt(int row, int column) {
    // Any column other than 0 returns the value.
    if (column == 0) {
      return this.keys.get(row);
    } else {
      return this.values.get(row);
    }
  }
}
