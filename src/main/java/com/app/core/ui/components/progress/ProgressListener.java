/*
 * Single callback through which job progress events reach listeners, dialogs, frames and panels.
 */
package com.app.core.ui.components.progress;

public interface ProgressListener {

  void onProgress(ProgressEvent evt);

}
