package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class SizeColumn extends ColumnType
{
  SizeColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }
  
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    // A negative byte count shows "N/A"; zero and above go through the shared size formatter.
    long l = job.getBytesDownloaded();
    String str;
    if (l > -1L) {
      str = Utilities.formatSize(l);
    } else {
      str = "N/A";
    }
    return str;
  }
}
