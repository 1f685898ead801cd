package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class ContentSizeColumn extends ColumnType
{
  ContentSizeColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }

  /**
   * The size the reply announces; "N/A" before the reply or when it gives no length.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    HttpMetadata httpMetadata = (HttpMetadata)job.getMetadata();
    // A negative content length means the reply gave none. The cast expects every job's metadata
    // to be HttpMetadata.
    if ((httpMetadata == null) || (httpMetadata.getContentLength() < 0L)) {
      return "N/A";
    }
    return Utilities.formatSize(httpMetadata.getContentLength());
  }
}
