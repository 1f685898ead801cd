package com.app.core.ui.main.jobs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a click on the clear button to the list view; owner is stored but not read here.
 */
class ClearFilterListener
  implements ActionListener
{
  final JobListView clearTarget;
  final FilterLabel owner;
  
  ClearFilterListener(FilterLabel owner, JobListView clearTarget)
  {
    this.owner = owner;
    this.clearTarget = clearTarget;
  }
  
  @Override
  public void actionPerformed(ActionEvent e)
  {
    clearTarget.clearFilter();
  }
}
