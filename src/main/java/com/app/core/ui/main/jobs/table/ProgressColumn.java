package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class ProgressColumn extends ColumnType
{
  ProgressColumn(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  @Override
  public Object getValue(UrlDownloadJob paramUrlDownloadJob, int paramInt)
  {
    // Progress is a fraction, so 0.375 shows as "37%" because the cast truncates; -1 or below
    // shows "N/A".
    float f = paramUrlDownloadJob.getProgress();
    String str;
    if (f > -1.0F) {
      str = (int)(100.0F * f) + "%";
    } else {
      str = "N/A";
    }
    return str;
  }
}
