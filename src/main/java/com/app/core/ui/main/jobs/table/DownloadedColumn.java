package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class DownloadedColumn extends ColumnType
{
  DownloadedColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }

  /**
   * Bytes received so far, " - " before the first byte.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    // Formatting is left to JobFormat.formatSize, which takes the whole job rather than a byte
    // count.
    return JobFormat.formatSize(job);
  }
}
