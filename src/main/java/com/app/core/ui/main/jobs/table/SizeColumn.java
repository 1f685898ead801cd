package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class SizeColumn extends ColumnType
{
  SizeColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    // A negative byte count shows "N/A"; zero and above go through the shared size formatter.
    long l = paramUrlDownloadJob.getBytesDownloaded();
    String str;
    if (l > -1L) {
      str = Utilities.formatSize(l);
    } else {
      str = "N/A";
    }
    return str;
  }
}
