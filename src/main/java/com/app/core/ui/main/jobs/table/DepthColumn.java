package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class DepthColumn extends ColumnType
{
  DepthColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }
  
  /**
   * Depth stays a number, so the column sorts by value: 9 comes before 10.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    return job.getDepth();
  }

  @Override
  public Class getValueClass()
  {
    return Integer.class;
  }
}
