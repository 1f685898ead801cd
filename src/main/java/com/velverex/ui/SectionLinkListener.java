package com.velverex.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreeNode;

/**
 * Mouse Listener which selects a specific path if clicked
 */
class SectionLinkListener extends MouseAdapter
{
    /**
     * Panel holding the section map and the settings callback
     */
    final ConnectionOverviewPanel overview;

    /**
     * Section Name which determines the TreePath to select
     */
    final String sectionName;

    /**
     * Holds the panel rather than the path so the current map entry is used on every click.
     */
    SectionLinkListener(ConnectionOverviewPanel connectionOverviewPanel, String sectionName)
    {
        overview        = connectionOverviewPanel;
        this.sectionName = sectionName;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // If the name has no entry in the map, get returns null and null is passed as the path to
        // select.
        overview.settingsCallback.selectPath((TreeNode[]) overview.sectionMap.get(sectionName));
    }
}
