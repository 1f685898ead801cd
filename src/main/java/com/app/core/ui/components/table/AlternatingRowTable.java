/*
 * JTable that paints unselected rows in two alternating configured colours and can size its
 * columns as fractions of its own width.
 */
package com.app.core.ui.components.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import com.qualania.util.AppConfig;
import com.qualania.util.UiColor;

public class AlternatingRowTable extends JTable {
  private int lastWidth;

  /**
   * Unlike the model constructor, this one does not call init.
   */
  public AlternatingRowTable() {
  }

  public AlternatingRowTable(TableModel model) {
    super(model);
    init();
  }

  protected void init() {
  }

  public void applyRowHeight(int h) {
    this.setRowHeight(h);
  }

  public void removeHeader() {
    setTableHeader(null);
  }

  @Override
  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    Component component = super.prepareRenderer(renderer, row, column);
    // A cell whose background already equals the selection colour keeps it, so selection stays
    // visible. Rows 0, 2, 4 get TABLE_ROW_ALT and rows 1, 3 get TABLE_ROW.
    if (!component.getBackground().equals(getSelectionBackground())) {
      if (row % 2 == 0) {
        component.setBackground(AppConfig.getColor(UiColor.TABLE_ROW_ALT));
      } else {
        component.setBackground(AppConfig.getColor(UiColor.TABLE_ROW));
      }
    }
    return component;
  }

  public void setColumnWidths(float[] ratios) {
    final int width = this.getWidth();
    // Widths are recomputed only when the table width changed. lastWidth starts at 0, so a call
    // before layout, when the width is still 0, does nothing.
    if (width == lastWidth) {
      return;
    }
    lastWidth = width;

    TableColumnModel columnModel = this.getColumnModel();

    int length = ratios.length;
    for (int i = 0; i < length; i++) {
      // Example: width 400 with ratios {0.25, 0.75} gives preferred widths 100 and 300. Column i
      // takes ratio i.
      columnModel.getColumn(i).setPreferredWidth(Math.round(ratios[i] * width));
    }
  }
}
