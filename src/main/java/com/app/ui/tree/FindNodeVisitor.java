/*
 * Tree visitor that adds every node whose NodeItem viewer is the target page to a caller-supplied
 * list, comparing by reference rather than equals; the dialog uses the first match to select a
 * page that failed validation.
 */
package com.app.ui.tree;

import com.app.model.download.SettingsPage;

import java.util.List;

import javax.swing.tree.TreeNode;

import com.qualania.util.TreeNodeListener;

class FindNodeVisitor implements TreeNodeListener {
	
	final JobPackageDialog dialog;
	
	final SettingsPage target;
	
	final List found;
	
	FindNodeVisitor(JobPackageDialog dialog, SettingsPage target, List found) {
		this.dialog = dialog;	
		this.target = target;
		this.found = found;
	}

	@Override
	public void visit(TreeNode node) {
		NodeItem item = dialog.getNodeItem(node);
		if(item != null && item.getViewer() == target) {
			found.add(node);
		}
	}
}
