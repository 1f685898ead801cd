package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class StatusColumn extends ColumnType
{
  StatusColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
	// The cast assumes HTTP metadata and throws ClassCastException for any other metadata type.
	HttpMetadata httpMetadata = (HttpMetadata)paramUrlDownloadJob.getMetadata();
    String str = null;
    // Shows "N/A" when there is no metadata or when it has no status line.
    if ((httpMetadata == null) || ((str = httpMetadata.getStatusLine()) == null)) {
      str = "N/A";
    }
    return str;
  }
}
