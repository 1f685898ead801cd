package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class StatusColumn extends ColumnType
{
  StatusColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }
  
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
	// The cast assumes HTTP metadata and throws ClassCastException for any other metadata type.
	HttpMetadata httpMetadata = (HttpMetadata)job.getMetadata();
    String statusLine = null;
    // Shows "N/A" when there is no metadata or when it has no status line.
    if ((httpMetadata == null) || ((statusLine = httpMetadata.getStatusLine()) == null)) {
      statusLine = "N/A";
    }
    return statusLine;
  }
}
