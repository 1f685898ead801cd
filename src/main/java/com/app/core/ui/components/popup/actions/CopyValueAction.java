/*
 * Popup action that puts the object's text on the system clipboard.
 */
package com.app.core.ui.components.popup.actions;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;

public class CopyValueAction extends ObjectAction {
  public CopyValueAction() {
    super("Copy value to clipboard");
  }

  @Override
  public boolean accepts(Class clazz) {
    // Accepting every class makes this item appear for any object shown.
    return true;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    final Toolkit toolkit = Toolkit.getDefaultToolkit();
    final Clipboard clipboard = toolkit.getSystemClipboard();
    StringSelection strSel = new StringSelection(object.toString());
    // The copied text is the object's toString. A null owner means no callback arrives when the
    // clipboard content is later replaced.
    clipboard.setContents(strSel, null);
  }

}
