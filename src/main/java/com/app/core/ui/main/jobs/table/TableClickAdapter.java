package com.app.core.ui.main.jobs.table;

import com.app.core.ui.main.info.dialogs.url.UrlInfo;
import com.qualania.util.MouseUtils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableClickAdapter extends MouseAdapter
{
  final JobTable table;
  
  TableClickAdapter(JobTable table)
  {
    this.table = table;
  }
  
  /**
   * Only a double click opens the info view, using whatever job is selected, which may be null.
   */
  @Override
  public void mouseClicked(MouseEvent e)
  {
    if (!MouseUtils.isDoubleClick(e))
    {
      return;
    }
    UrlInfo.show(table.getSelectedJob(), null);
  }
}
