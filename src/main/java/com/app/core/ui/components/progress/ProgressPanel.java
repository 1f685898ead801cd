/*
 * Panel with one centred progress bar whose text shows the latest job message.
 */
package com.app.core.ui.components.progress;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel implements ProgressListener {
  protected JProgressBar progressBar;

  public ProgressPanel() {
    progressBar = new JProgressBar();
    // The bar is indeterminate, so it shows activity rather than a percentage. The message appears
    // as painted text on it.
    progressBar.setIndeterminate(true);
    progressBar.setStringPainted(true);
    progressBar.setPreferredSize(new Dimension(250, 20));
    this.setLayout(new GridBagLayout());
    GridBagConstraints gc = new GridBagConstraints();
    // A 10-pixel margin on every side of the 250 by 20 bar.
    gc.insets = new Insets(10, 10, 10, 10);
    this.add(progressBar, gc);
  }

  public ProgressPanel(String msg) {
    this();
    progressBar.setString(msg);
  }

  @Override
  public void onProgress(ProgressEvent evt) {
    String progress = evt.getMessage();
    // Only the message is used. The event's status does not change the bar.
    progressBar.setString(progress);
    repaint();
  }
}
