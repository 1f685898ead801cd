package com.qualania.util;

import javax.swing.tree.TreeNode;

/**
 * a callback for TreeWalker.java
 */
public interface TreeNodeListener {
	/**
	 * Called once for each node the walker reaches.
	 */
	public void visit(TreeNode node);
}
