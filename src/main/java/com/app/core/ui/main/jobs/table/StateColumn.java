package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class StateColumn extends ColumnType
{
  StateColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }
  
  /**
   * Shows the display name the utility maps the job's state to; the row index is not used.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    return Utilities.getStatusName(job.getState());
  }
}
