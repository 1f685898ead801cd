/*
 * Popup action offered only when the object's class is exactly URL. It hands that URL to
 * Utilities.openUrl.
 */
package com.app.core.ui.components.popup.actions;

import com.qualania.util.Utilities;

import java.awt.event.ActionEvent;
import java.net.URL;

public class OpenUrlAction extends ObjectAction {
  public OpenUrlAction() {
    super("Open URL in browser");
  }

  @Override
  public boolean accepts(Class clazz) {
    return URL.class.equals(clazz);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    Utilities.openUrl((URL) object);
  }

}
