/*
 * Popup action that opens a File with the desktop's default handler. Its label changes with the
 * kind of file bound to it.
 */
package com.app.core.ui.components.popup.actions;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Action;

public class OpenFileAction extends ObjectAction {
  public OpenFileAction() {
    super("Open File in browser");
  }

  public void setFile(File f) {
    this.object = f;
    // The label is chosen at bind time, so a directory reads "Open Folder" and anything else keeps
    // the file label.
    if (f.isDirectory()) {
      this.putValue(Action.NAME, "Open Folder");
    } else {
      this.putValue(Action.NAME, "Open File in browser");
    }
  }

  @Override
  public boolean accepts(Class clazz) {
    return File.class.equals(clazz);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    final Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop()
        : null;
    // When the desktop API or its OPEN action is unavailable, choosing the item does nothing.
    if ((desktop != null) && desktop.isSupported(Desktop.Action.OPEN)) {
      try {
        desktop.open((File) object);
      } catch (Exception ex) {
      }
    }
  }

  @Override
  public void setObject(Object object) {
    // accepts admits only the exact File class, so objects routed through PopupActions reach this
    // cast as Files.
    this.setFile((File) object);
  }
}
