package com.app.core.ui.components.popup.actions;

import com.qualania.util.Utilities;

import java.awt.event.ActionEvent;
import java.util.regex.Pattern;

/**
 * Opens a link given as text (for example a header value such as "http://host/page") in the
 * browser. Offered for strings; a text that is no link disables it, so it is left out.
 */
public class ObjectLinkAction extends ObjectAction {
  private static final Pattern LINK = Pattern.compile("(?i)(https?|ftp)://\\S+");

  public ObjectLinkAction() {
    super("Open link in browser");
  }

  @Override
  public boolean accepts(Class clazz) {
    return String.class.equals(clazz);
  }

  @Override
  public void setObject(Object object) {
    super.setObject(object);
    // The object must be a non-null String; accepts() offers this action for strings only.
    setEnabled(LINK.matcher(((String) object).trim()).matches());
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Trimmed the same way as in the check that enabled the action.
    Utilities.openUrl(((String) object).trim());
  }

}
