package com.app.core.ui.components.popup.actions;

import java.awt.event.ActionEvent;

/**
 * Follows a link from the value. Which values it links and where to is not known from the code,
 * so it is offered for no class until the job tables' popup actions are done.
 */
public class ObjectLinkAction extends ObjectAction {
  public ObjectLinkAction() {
    super("Follow link");
  }

  @Override
  public boolean accepts(Class clazz) {
    return false;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    throw new UnsupportedOperationException("Follow link (not yet implemented: job tables, popup actions)");
  }

}
