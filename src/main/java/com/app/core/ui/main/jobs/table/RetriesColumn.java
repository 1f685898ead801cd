package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class RetriesColumn extends ColumnType
{
  RetriesColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }

  /**
   * How many times the job has been retried so far.
   */
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    return paramUrlDownloadJob.getRetryCount();
  }

  @Override
  public Class getValueClass()
  {
    return Integer.class;
  }
}
