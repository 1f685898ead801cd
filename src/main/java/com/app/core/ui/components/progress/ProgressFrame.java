/*
 * Progress frame holding one ProgressPanel. onProgress forwards each event's message to the panel.
 */
package com.app.core.ui.components.progress;

import com.ui.main.AppWindows;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.laf.rootpane.WebFrame;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ProgressFrame extends WebFrame implements ProgressListener {

  private ProgressPanel progressPanel;

  public ProgressFrame() {
    // Starts with an empty bar text. FrameProgressListener fills it on STARTED before showing the
    // frame.
    this("");
  }

  public ProgressFrame(String msg) {
    this(AppWindows.getMainWindow(), msg);
  }

  public ProgressFrame(JFrame parent, String msg) {
    super("Running...");
    initialize(msg);
    setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));
    // Packed again after the icon is set, then centred over the main application window.
    pack();
    setLocationRelativeTo(AppWindows.getMainWindow());
  }

  private void initialize(String msg) {
    progressPanel = new ProgressPanel(msg);
    add(progressPanel);
    pack();
    setShowTitleComponent(false);
    // Window controls do nothing. The frame goes away only when FrameProgressListener hides and
    // disposes it.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setShowWindowButtons(false);
    setResizable(false);
  }

  @Override
  public void onProgress(ProgressEvent evt) {
    progressPanel.onProgress(evt);
  }

}
