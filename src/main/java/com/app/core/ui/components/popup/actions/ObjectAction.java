/*
 * Base for popup actions: accepts filters by class, and setObject rebinds the single shared
 * instance to the object it acts on.
 */
package com.app.core.ui.components.popup.actions;

import javax.swing.AbstractAction;
import javax.swing.Action;

public abstract class ObjectAction extends AbstractAction {
  protected Object object;

  public ObjectAction(String name) {
    super();
    this.putValue(Action.NAME, name);
  }

  public abstract boolean accepts(Class clazz);

  public void setObject(Object object) {
    this.object = object;
  }
}
