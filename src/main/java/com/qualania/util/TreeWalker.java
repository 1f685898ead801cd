/*
 * Walks a Swing tree depth first in pre-order, telling every registered listener about a node
 * before descending into its children.
 */
package com.qualania.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * walks a tree model and notifies listeners at each node
 */
public class TreeWalker {
	private List listeners = new ArrayList();

	public TreeWalker() {
	}

	public void addListener(TreeNodeListener treeListener) {
		listeners.add(treeListener);
	}

	/**
	 * Recursion depth equals tree depth; listeners are called in the order they were added.
	 */
	public void walk(TreeNode node) {
		notifyListeners(node);
		for (Enumeration e = node.children(); e.hasMoreElements();) {
			walk((TreeNode) e.nextElement());
		}
	}

	private void notifyListeners(TreeNode node) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			TreeNodeListener treeListener = (TreeNodeListener) iterator.next();
			treeListener.visit(node);
		}
	}


}
