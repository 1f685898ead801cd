package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class RetriesColumn extends ColumnType
{
  RetriesColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }

  /**
   * How many times the job has been retried so far.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    return job.getRetryCount();
  }

  /**
   * Integer matches the boxed retry count that getValue returns, so the column declares one value
   * class.
   */
  @Override
  public Class getValueClass()
  {
    return Integer.class;
  }
}
