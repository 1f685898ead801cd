package com.app.core.ui.components.table;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-column key/value table backed by PropertyTableModel.
 */
public class PropertyTable extends AlternatingRowTable {

  private PropertyTableModel model = new PropertyTableModel(this);

  public PropertyTable() {
    this(new HashMap());
  }

  public PropertyTable(Map props) {
    super();
    setModel(model);
    setMap(props);
  }

  /**
   * The model tells the table that its rows changed; a repaint is requested too.
   */
  public void setMap(Map props) {
    model.setProperties(props);
    repaint();
  }
}
