package com.app.core.ui.main.jobs.table;

import com.alee.extended.painter.BorderPainter;
import com.alee.laf.label.WebLabel;
import com.alee.managers.style.skin.web.WebLabelPainter;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.UiColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * A rounded, bordered label with a title, a value and a clear button laid out in one row.
 */
public class FilterLabel extends WebLabel
{
  private String type;
  private String value;
  private JButton clearButton;
  private JLabel titleLabel;
  private JLabel valueLabel;
  
  public FilterLabel(JobListView listView)
  {
    init();
    BorderPainter borderPainter = new BorderPainter();
    borderPainter.setRound(12);
    borderPainter.setWidth(1);
    borderPainter.setColor(AppConfig.getColor(UiColor.DARCY_OFFICIAL_RED));
    // init must run first, because clearButton is created there and is used below.
    setPainter(new WebLabelPainter(borderPainter)).setMargin(3);
    // Clicking the clear button asks the list view to drop the active filter.
    clearButton.addActionListener(new ClearFilterListener(this, listView));
  }
  
  public void setFilter(Filter filter) {
    titleLabel.setText(describeFilter(filter));
  }
  
  /**
   * Also sets valueLabel, so calling it changes two labels.
   */
  private String describeFilter(Filter filter)
  {
    StringBuilder title = new StringBuilder("Filtered by ");
    String description = filter.getDescription();
    // With a description, the title reads "Filtered by <description>." and the value is blank.
    if (description != null) {
      title.append(description);
      title.append(".");
      valueLabel.setText("");
    } else {
      title.append(filter.getColumn().getLabel());
      title.append(": ");
      valueLabel.setText(filter.getValue());
    }
    return title.toString();
  }
  
  /**
   * Title in column 0, value in column 1 with WEST anchor and clear button in column 2 with
   * LINE_END anchor, all in one row.
   */
  private void init()
  {
    titleLabel = new JLabel();
    valueLabel = new JLabel();
      clearButton = ButtonFactory.createColoredButton("X", AppConfig.getColor(UiColor.DARCY_OFFICIAL_RED));
    setMaximumSize(new Dimension(300, 25));
    setPreferredSize(new Dimension(300, 25));
    setLayout(new java.awt.GridBagLayout());
    titleLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
    titleLabel.setForeground(AppConfig.getColor(UiColor.DARCY_OFFICIAL_RED));
    titleLabel.setText("Filter URL:");
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    
    add(titleLabel, gridBagConstraints);
    
    // Placeholder text; setFilter replaces it.
    valueLabel.setText("jLabel2");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    // The value and button cells both have weight 1, so they share the extra width and the button
    // stays at the right edge.
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    add(valueLabel, gridBagConstraints);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.LINE_END;
    gridBagConstraints.weightx = 1.0D;
    
    add(clearButton, gridBagConstraints);
  }
  
  /**
   * An alternative layout with a bold title, a taller row and the default cancel button; the
   * constructor calls init instead.
   */
  private void initComponents()
  {
    titleLabel = new JLabel();
    valueLabel = new JLabel();
      clearButton = ButtonFactory.createDefaultCancelButton();
    setMaximumSize(new Dimension(300, Integer.MAX_VALUE));
    setPreferredSize(new Dimension(300, 36));
    setLayout(new java.awt.GridBagLayout());
    titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
    titleLabel.setForeground(new Color(204, 0, 0));
    titleLabel.setText("Filter URL:");
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    
    add(titleLabel, gridBagConstraints);
    
    valueLabel.setText("jLabel2");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 1.0D;
    
    add(valueLabel, gridBagConstraints);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.LINE_END;
    gridBagConstraints.weightx = 1.0D;
    
    add(clearButton, gridBagConstraints);
  }
}
