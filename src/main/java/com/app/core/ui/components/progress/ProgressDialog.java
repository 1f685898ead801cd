/*
 * Fixed-size dialog that holds a ProgressPanel. It is built from the starting message, and
 * onProgress hands each event's message to that panel.
 */
package com.app.core.ui.components.progress;

import com.ui.main.AppWindows;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.laf.rootpane.WebDialog;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ProgressDialog extends WebDialog implements ProgressListener {

  private ProgressPanel progressPanel;

  public ProgressDialog(String msg) {
    // The main application window is passed as the parent.
    this(AppWindows.getMainWindow(), msg);
  }

  public ProgressDialog(JFrame parent, String msg) {
    super();
    initialize(msg);
    setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));
  }

  private void initialize(String msg) {
    progressPanel = new ProgressPanel(msg);
    add(progressPanel);
    pack();
    // The title bar and window buttons are hidden, leaving only the progress bar.
    setShowTitleComponent(false);
    // Window controls cannot close it. It disappears only when its owner hides and disposes it.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setShowWindowButtons(false);
    setResizable(false);
  }

  @Override
  public void onProgress(ProgressEvent evt) {
    progressPanel.onProgress(evt);
  }

}
