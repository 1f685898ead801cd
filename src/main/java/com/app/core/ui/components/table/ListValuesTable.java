/*
 * Table whose rows come from a list. setValues stores the list and installs a fresh ListTableModel
 * over it.
 */
package com.app.core.ui.components.table;

import java.util.List;

public class ListValuesTable extends AlternatingRowTable {
  private List list;

  public ListValuesTable() {
    super();
  }

  public ListValuesTable(List list) {
  }

  public void setValues(List list) {
    this.list = list;
    this.setModel(new ListTableModel(this, list));
  }

  public List getValues() {
    return list;
  }

  /**
   * Puts the value's text inside an HTML div with a black border, so Swing renders it as HTML.
   */
  final Object wrapInHtml(Object o) {
    return "<html><div style='width=80%; border: 1px solid #000000; overflow:auto;'>" + o
        + "</div></html>";
  }
}
