/*
 * Shows job progress in one shared frame. The frame is built once in the private constructor and
 * reused for every job. STARTED disables the main window and shows the frame. RUNNING updates it.
 * STOPED updates it, re-enables the window and disposes the frame.
 */
package com.app.core.ui.components.progress;

import com.ui.main.AppWindows;
import com.alee.laf.WebLookAndFeel;

public class FrameProgressListener implements ProgressListener {
  private static FrameProgressListener instance;
  private final ProgressFrame progressFrame;

  public static FrameProgressListener getInstance() {
    if (instance == null) {
      instance = new FrameProgressListener();
    }
    return instance;
  }

  private FrameProgressListener() {
    boolean decorateFrames = WebLookAndFeel.isDecorateFrames();
    // Frame decoration is forced on only while the frame is constructed, then restored for other
    // frames.
    WebLookAndFeel.setDecorateFrames(true);
    progressFrame = new ProgressFrame();
    WebLookAndFeel.setDecorateFrames(decorateFrames);
  }

  private void showFrame(ProgressEvent evt) {
    try {
      AppWindows.getMainWindow().setEnabled(false);
      // The message is set before showing, so the frame never appears with stale text.
      progressFrame.onProgress(evt);
      progressFrame.setVisible(true);
    } catch (Exception e) {
      AppWindows.getMainWindow().setEnabled(true);
    }
  }

  private void hideFrame(ProgressEvent evt) {
    AppWindows.getMainWindow().setEnabled(true);
    progressFrame.setVisible(false);
    // dispose only frees native resources. A later STARTED shows the same frame again through
    // setVisible.
    progressFrame.dispose();
  }

  @Override
  public void onProgress(ProgressEvent evt) {
    if (JobStatus.STARTED.equals(evt.getStatus())) {
      showFrame(evt);
    } else if (JobStatus.RUNNING.equals(evt.getStatus())) {
      progressFrame.onProgress(evt);
    } else if (JobStatus.STOPED.equals(evt.getStatus())) {
      progressFrame.onProgress(evt);
      hideFrame(evt);
    }
  }
}
