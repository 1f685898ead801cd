package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class StateColumn extends ColumnType
{
  StateColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  /**
   * Shows the display name the utility maps the job's state to; the row index is not used.
   */
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    return Utilities.getStatusName(paramUrlDownloadJob.getState());
  }
}
