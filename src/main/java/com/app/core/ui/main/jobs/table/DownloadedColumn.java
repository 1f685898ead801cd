package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class DownloadedColumn extends ColumnType
{
  DownloadedColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }

  /**
   * Bytes received so far, " - " before the first byte.
   */
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    return JobFormat.formatSize(paramUrlDownloadJob);
  }
}
