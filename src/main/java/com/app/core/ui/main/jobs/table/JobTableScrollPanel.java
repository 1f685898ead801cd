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
public class JobTableScrollPanel extends WebPanel
{
  private DownloadContext jobSource;
  private JScrollPane scrollPane;
  /**
   * Created when the field is set, so the constructor can wrap it in the scroll pane straight
   * away.
   */
  private SettingsPanel table = new SettingsPanel();
  
  public JobTableScrollPanel()
  {
      scrollPane = new WebScrollPane(table,false);
    setLayout(new GridLayout());
    add(scrollPane);
  }
  
  /**
   * The context is stored, and the table is filled from it at once.
   */
  public void setJobs(DownloadContext jobSource)
  {
	  this.jobSource = jobSource;
    table.showSettings(jobSource);
  }
  
  /**
   * If called, this wraps the old table in the scroll pane and then creates a new one, which
   * setViewportView installs.
   */
  private void initComponents() {
      scrollPane = new WebScrollPane(table);
    table = new SettingsPanel();

    setLayout(new GridLayout());
    scrollPane.setPreferredSize(new Dimension(100, 100));
    scrollPane.setViewportView(table);
    add(scrollPane);
  }
}
