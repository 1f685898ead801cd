package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class PriorityColumn extends ColumnType
{
  PriorityColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }
  
  /**
   * Returns the priority value itself rather than a string, so the table sees its own type.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
	  return job.getPriority();
  }

  @Override
  public Class getValueClass()
  {
    return Integer.class;
  }
}
