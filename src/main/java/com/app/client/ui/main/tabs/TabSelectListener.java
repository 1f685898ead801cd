/*
 * Selects the tab whose header was clicked. The event source is the TabComponent this listener was
 * added to, and the main window's tabbed pane maps that component to its tab index.
 */
package com.app.client.ui.main.tabs;

import com.ui.main.AppWindows;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

class TabSelectListener extends MouseAdapter {

   final TabComponent tab;

   TabSelectListener(TabComponent tab) {
      this.tab = tab;
   }

   @Override
   public void mouseClicked(MouseEvent e) {

      Component objComponent = (Component) e.getSource();
      JTabbedPane pane = AppWindows.getInstance().getTabbedPane();
      int index = pane.indexOfTabComponent(objComponent);
      pane.setSelectedIndex(index);
   }
}
