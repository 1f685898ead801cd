/*
 * Forwards a click on a tab's close button to that tab's onCloseAction handler, which closes the
 * tab.
 */
package com.app.client.ui.main.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {

   final TabComponent tab;

   CloseListener(TabComponent tab) {
      this.tab = tab;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      tab.onCloseAction(e);
   }
}
