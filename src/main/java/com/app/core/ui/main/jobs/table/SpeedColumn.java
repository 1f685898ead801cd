package com.app.core.ui.main.jobs.table;

import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Map;
import java.util.WeakHashMap;

final class SpeedColumn extends ColumnType
{
  /**
   * Per job: time and byte count when bytes were first seen, and time and byte count of the last
   * change.
   */
  private final Map<UrlDownloadJob, long[]> samples = new WeakHashMap<UrlDownloadJob, long[]>();

  SpeedColumn(String label, boolean hidden)
  {
    super(label, hidden);
  }

  /**
   * Average speed between the first and the last change of the byte count the table has seen.
   */
  @Override
  public Object getValue(UrlDownloadJob job, int rowIndex)
  {
    long bytes = job.getBytesDownloaded();
    if (bytes < 0L) {
      return "N/A";
    }
    long now = System.currentTimeMillis();
    long[] sample;
    synchronized (samples) {
      sample = samples.get(job);
      // A count below the last one seen no longer fits the old sample, so the sample starts over
      // from now.
      if ((sample == null) || (bytes < sample[3])) {
        sample = new long[] { now, bytes, now, bytes };
        samples.put(job, sample);
      } else if (bytes != sample[3]) {
        sample[2] = now;
        sample[3] = bytes;
      }
    }
    // Example: the first count is 0 bytes, and 2000 ms later the count is 500000 bytes. That gives
    // 500000 * 1000 / 2000 = 250000 bytes shown per second.
    long millis = sample[2] - sample[0];
    // The value is zero until the count changes after the first sample, and this check avoids
    // dividing by it.
    if (millis <= 0L) {
      return "N/A";
    }
    return Utilities.formatSize((sample[3] - sample[1]) * 1000L / millis) + "/s";
  }
}
