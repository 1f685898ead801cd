package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

final class ProgressColumn extends ColumnType
{
  ProgressColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }
  
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    // Progress is a fraction, so 0.375 shows as "37%" because the cast truncates; -1 or below
    // shows "N/A".
    float progress = job.getProgress();
    String text;
    if (progress > -1.0F) {
      text = (int)(100.0F * progress) + "%";
    } else {
      text = "N/A";
    }
    return text;
  }
}
