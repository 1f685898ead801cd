/*
 * Two-column table model that flattens a map of String arrays into rows. Column 0 holds the key
 * and column 1 holds one array element. The key and value lists are rebuilt together on each
 * setProperties call, so they always have equal length.
 */
package com.app.core.ui.components.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

class PropertyTableModel extends AbstractTableModel {
  final PropertyTable owner;
  private List keys = null;
  private List values = null;

  public PropertyTableModel(PropertyTable owner) {
    super();
    this.owner = owner;
  }

  public PropertyTableModel(PropertyTable owner, Map props) {
    this(owner);
    setProperties(props);
  }

  // map values are String arrays; each element becomes its own row under the same key
  final void setProperties(Map props) {
    // New lists drop every row from the previous map.
    this.keys = new ArrayList();
    this.values = new ArrayList();
    for (Iterator itr = props.entrySet().iterator(); itr.hasNext();) {
      Map.Entry entry = (Map.Entry) itr.next();
      // Every value must be a String array, or this cast fails.
      String values[] = (String[]) entry.getValue();
      // Example: {a: [x, y], b: [z]} gives rows (a, x), (a, y), (b, z), in the map's iteration
      // order. An empty array adds no rows.
      for (int i = 0; i < values.length; i++) {
        keys.add(entry.getKey());
        this.values.add(values[i]);
      }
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
    // Any column other than 0 returns the array element for that row.
    if (column == 0) {
      return this.keys.get(row);
    } else {
      return this.values.get(row);
    }
  }
}
