package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class UrlColumn extends ColumnType
{
  UrlColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }

  /**
   * The cell shows the job's URL object as returned, with no formatting; the row index is not
   * used.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
	  return job.getUrl();
  }

  @Override
  public Class getValueClass()
  {
    return Object.class;
  }
}
