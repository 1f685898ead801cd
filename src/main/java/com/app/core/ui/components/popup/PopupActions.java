package com.app.core.ui.components.popup;

import com.app.core.ui.components.popup.actions.CopyValueAction;
import com.app.core.ui.components.popup.actions.ObjectAction;
import com.app.core.ui.components.popup.actions.ObjectLinkAction;
import com.app.core.ui.components.popup.actions.OpenFileAction;
import com.app.core.ui.components.popup.actions.OpenUrlAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

/**
 * Holds one shared instance of each action; the list order is the menu order.
 */
public class PopupActions {

  private final List<ObjectAction> actions = new ArrayList<ObjectAction>();

  public PopupActions() {
    actions.add(new OpenUrlAction());
    actions.add(new OpenFileAction());
    actions.add(new ObjectLinkAction());
    actions.add(new CopyValueAction());
  }

  /**
   * Matches on the exact runtime class, so subclasses of URL or File are not offered the open
   * actions. CopyValueAction accepts every class and is always added. The object must not be null.
   */
  protected void addActions(JPopupMenu menu, Object object) {
    Class clazz = object.getClass();
    for (ObjectAction action : actions) {
      if (action.accepts(clazz)) {
        // The action instance is shared, so this rebinds it to the latest object shown. An action
        // that cannot act on this object (a text that is no link) disables itself and is left out.
        action.setObject(object);
        if (action.isEnabled()) {
          menu.add(action);
        }
      }
    }
  }

}
