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
    long bytes = job.getBytesDownloaded();
    String text;
    if (bytes > -1L) {
      text = Utilities.formatSize(bytes);
    } else {
      text = "N/A";
    }
    return text;
  }
}
