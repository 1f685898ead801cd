package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class DepthColumn extends ColumnType
{
  DepthColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  /**
   * Depth stays a number, so the column sorts by value: 9 comes before 10.
   */
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    return paramUrlDownloadJob.getDepth();
  }

  @Override
  public Class getValueClass()
  {
    return Integer.class;
  }
}
