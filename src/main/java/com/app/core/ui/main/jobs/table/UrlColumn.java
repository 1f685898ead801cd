package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class UrlColumn extends ColumnType
{
  UrlColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }

  /**
   * The cell shows the job's URL object as returned, with no formatting; the row index is not
   * used.
   */
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
	  return paramUrlDownloadJob.getUrl();
  }

  @Override
  public Class getValueClass()
  {
    return Object.class;
  }
}
