/*
 * Swaps the owner dialog's content panel to match the tree selection. On each selection change it
 * clears the panel, then adds the selected item's component if it has one. If that item also has a
 * settings page, it calls the page's show first.
 */
package com.app.ui.tree;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeSelectionHandler implements TreeSelectionListener {

	final JobPackageDialog  owner;

	protected TreeSelectionHandler(JobPackageDialog owner) {
		this.owner = owner;
	}

	public void valueChanged(TreeSelectionEvent e) {
		// Returns null when the selection is cleared; instanceof is false for null, so the panel
		// is then left as it was.
		Object node = owner.tree.getLastSelectedPathComponent();
		
		if ((node instanceof DefaultMutableTreeNode)) {
			DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) node;
			// Cleared before adding, so at most one item's component is in the panel at a time.
			owner.contentPanel.removeAll();

			Object userObject = selNode.getUserObject();
			if ((userObject instanceof NodeItem)) {
				NodeItem nodeItem = (NodeItem) userObject;
				if (nodeItem.getComponent() != null) {
					if (nodeItem.getViewer() != null) {
						
						nodeItem.getViewer().show();
					}						
					owner.contentPanel.add(nodeItem.getComponent());
				}
			}
			// Children changed on a visible container, so layout and painting must be redone.
			owner.contentPanel.revalidate();
			owner.contentPanel.repaint();
		}
	}
}
