/*
 * Drives a progress dialog from job events. STARTED disables the main window and builds and shows
 * a new ProgressDialog. RUNNING passes the message on. STOPED passes the last message on, then
 * re-enables the window and disposes the dialog. STARTING and STOPING are ignored. RUNNING and
 * STOPED use the dialog made on STARTED, so events must come in that order.
 */
package com.app.core.ui.components.progress;

import com.ui.main.AppWindows;
import com.alee.laf.WebLookAndFeel;

public class DialogProgressListener implements ProgressListener {
  private ProgressDialog progressDialog;

  private void showDialog(ProgressEvent evt) {
    try {
      AppWindows.getMainWindow().setEnabled(false);
      final boolean decorateDialogs = WebLookAndFeel.isDecorateDialogs();
      // Dialog decoration is forced on only while this dialog is built and shown. It is then
      // restored, so other dialogs keep the earlier setting.
      WebLookAndFeel.setDecorateDialogs(true);
      progressDialog = new ProgressDialog(evt.getMessage());
      progressDialog.pack();
      progressDialog.setLocationRelativeTo(AppWindows.getMainWindow());
      progressDialog.setVisible(true);
      WebLookAndFeel.setDecorateDialogs(decorateDialogs);
      progressDialog.setAlwaysOnTop(true);
      progressDialog.onProgress(evt);
    } catch (Exception e) {
      // If building the dialog fails, the main window is re-enabled so the user is not locked out.
      AppWindows.getMainWindow().setEnabled(true);
    }
  }

  private void hideDialog(ProgressEvent evt) {
    AppWindows.getMainWindow().setEnabled(true);
    progressDialog.setVisible(false);
    progressDialog.dispose();
  }

  @Override
  public void onProgress(ProgressEvent evt) {
    if (JobStatus.STARTED.equals(evt.getStatus())) {
      showDialog(evt);
    } else if (JobStatus.RUNNING.equals(evt.getStatus())) {
      progressDialog.onProgress(evt);
    } else if (JobStatus.STOPED.equals(evt.getStatus())) {
      progressDialog.onProgress(evt);
      hideDialog(evt);
    }
  }

  /**
   * Returns a listener whose dialog is already showing, ready for RUNNING and STOPED events.
   */
  public static DialogProgressListener createStarted(String msg) {
    DialogProgressListener pl = new DialogProgressListener();
    pl.onProgress(new ProgressEvent(JobStatus.STARTED, "Opening Job Package..."));
    return pl;
  }
}
