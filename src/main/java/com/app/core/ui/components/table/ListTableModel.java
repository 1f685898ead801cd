package com.app.core.ui.components.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * One column, one row per list value, each value wrapped in HTML by the owner table.
 */
class ListTableModel extends AbstractTableModel {
  final ListValuesTable owner;
  private final List values;

  public ListTableModel(ListValuesTable owner, List values) {
    super();
    this.owner = owner;
    // A null list yields an empty table.
    this.values = values != null ? values : new ArrayList();
  }

  @Override
  public String getColumnName(int column) {
    return "";
  }

  @Override
  public int getRowCount() {
    return values.size();
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // The value is wrapped in HTML on every read; the list entries are left unchanged.
    return owner.wrapInHtml(values.get(rowIndex));
  }
}
