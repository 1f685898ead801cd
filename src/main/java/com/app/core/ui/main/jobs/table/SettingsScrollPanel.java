package com.app.core.ui.main.jobs.table;

import com.alee.laf.panel.WebPanel;
import com.alee.laf.scroll.WebScrollPane;
import com.app.model.download.DownloadContext;
import com.app.core.ui.main.info.settings.SettingsPanel;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JScrollPane;

/**
 * Shows the settings of a download context inside a scroll pane that fills the panel.
 */
public class SettingsScrollPanel extends WebPanel
{
  private DownloadContext context;
  private JScrollPane scrollPane;
  /**
   * Created when the field is set, so the constructor can wrap it in the scroll pane straight
   * away.
   */
  private SettingsPanel settingsPanel = new SettingsPanel();
  
  public SettingsScrollPanel()
  {
      // The settings panel is wrapped at once. That is why the field initializer builds it before
      // the constructor body runs.
      scrollPane = new WebScrollPane(settingsPanel,false);
    // A GridLayout with no arguments gives the single scroll pane the whole panel.
    setLayout(new GridLayout());
    add(scrollPane);
  }
  
  /**
   * The context is stored, and the settings panel is filled from it at once.
   */
  public void showSettings(DownloadContext context)
  {
	  // The context is kept in the field, and the settings panel is refilled on every call.
	  this.context = context;
    settingsPanel.showSettings(context);
  }
  
  /**
   * If called, this wraps the old settings panel in the scroll pane and then creates a new one, which
   * setViewportView installs.
   */
  private void initComponents() {
      scrollPane = new WebScrollPane(settingsPanel);
    settingsPanel = new SettingsPanel();

    setLayout(new GridLayout());
    scrollPane.setPreferredSize(new Dimension(100, 100));
    scrollPane.setViewportView(settingsPanel);
    add(scrollPane);
  }
}
