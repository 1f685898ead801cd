package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class DepthColumn extends ColumnType
{
  DepthColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  /**
   * Depth is turned into a string here, so the column sorts as text: "10" comes before "9".
   */
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    return String.valueOf(paramUrlDownloadJob.getDepth());
  }
}
