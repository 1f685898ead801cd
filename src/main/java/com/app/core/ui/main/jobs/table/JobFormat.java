package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.net.URL;

public class JobFormat
{
  /**
   * A negative byte count gives " - " instead of a formatted size.
   */
  public static String formatSize(UrlDownloadJob job)
  {
    String text = " - ";
    long bytes = job.getBytesDownloaded();
    if (bytes > -1L) {
      text = Utilities.formatSize(bytes);
    }
    return text;
  }
  
  /**
   * Returns the URL only for jobs whose parent is a URL download job; other jobs and root jobs
   * give null.
   */
  public static URL getLinkUrl(UrlDownloadJob job)
  {
    if (!(job.getParent() instanceof UrlDownloadJob)) return null;
    return job.getUrl();
  }
}
