/*
 * Key/value table backed by a MapTableModel. setMap replaces all rows, and the no-argument
 * constructor starts with an empty map.
 */
package com.app.core.ui.components.table;

import java.util.HashMap;
import java.util.Map;

public class PropertyMapTable extends AlternatingRowTable {

  private MapTableModel model = new MapTableModel(this);

  public PropertyMapTable() {
    this(new HashMap());
  }

  public PropertyMapTable(Map props) {
    super();
    setModel(model);
    setMap(props);
  }

  public void setMap(Map props) {
    model.setProperties(props);
    repaint();
  }
}
