/*
 * Builds a context menu for one object at a time. populate clears the menu, has PopupActions add
 * each action that suits the object, then appends a wide separator.
 */
package com.app.core.ui.components.popup;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ObjectPopupMenu extends JPopupMenu {
  final private JPopupMenu.Separator separator = new JPopupMenu.Separator();

  private final PopupActions popupActions = new PopupActions();

  public ObjectPopupMenu() {
    super();
    separator.setPreferredSize(new Dimension(200, 10));
  }

  public void populate(Object object) {
    // Clearing first keeps items left from an earlier object out of the reused menu.
    this.removeAll();
    popupActions.addActions(this, object);
    this.add(separator);
  }

  @Override
  protected JMenuItem createActionComponent(Action a) {
    JMenuItem mi = super.createActionComponent(a);
    // Every action item gets an 11-point version of its current font.
    mi.setFont(mi.getFont().deriveFont(11.0F));
    return mi;
  }

}
