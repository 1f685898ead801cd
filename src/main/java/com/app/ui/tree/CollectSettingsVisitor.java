/*
 * Tree visitor that appends each visited node's viewer to a caller-supplied list, skipping nodes
 * without a NodeItem or without a viewer; JobPackageDialog treats that list as its settings pages.
 */
package com.app.ui.tree;

import com.qualania.util.TreeNodeListener;

import java.util.List;

import javax.swing.tree.TreeNode;

class CollectSettingsVisitor implements TreeNodeListener {
	
	final JobPackageDialog dialog;
	
	final List nodes;
	
	CollectSettingsVisitor(JobPackageDialog dialog, List nodes) {
		this.dialog = dialog;	
		this.nodes = nodes;
	}

	@Override
	public void visit(TreeNode node) {
		NodeItem item = dialog.getNodeItem(node);
		if(item != null && item.getViewer() != null) {
			nodes.add(item.getViewer());
		}
	}
}
