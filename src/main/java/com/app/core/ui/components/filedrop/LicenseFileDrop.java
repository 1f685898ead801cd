package com.app.core.ui.components.filedrop;

import com.alee.extended.filechooser.WebFileDrop;

import java.util.List;

import javax.swing.TransferHandler;

public class LicenseFileDrop extends WebFileDrop {

  /**
   * Drop target for a license file; files can be dragged out as well as dropped in.
   */
  public LicenseFileDrop() {
    super();
    setDropText("Drop License file here!");
    setDragAction(TransferHandler.LINK);
    setFilesDropEnabled(true);
    setFilesDragEnabled(true);
  }

  // only one license file is kept: a new drop replaces the previous selection
  @Override
  public void addSelectedFiles(List files) {
    super.removeAllSelectedFiles();
    super.addSelectedFiles(files);
  }
}
