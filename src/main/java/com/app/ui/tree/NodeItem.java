/*
 * Holds the title, display component and optional settings page for one tree entry, and the tree
 * selection handler reads these when a node is chosen. All three fields start as null, and only
 * the viewer can be changed after construction.
 */
package com.app.ui.tree;

import com.app.model.download.SettingsPage;

import java.awt.Component;

public class NodeItem {

	private String title = null;
	private Component component = null;
	private SettingsPage viewer = null;

	public NodeItem(String title) {
		// Delegates with null component and viewer, so selecting this item shows nothing.
		this(title, null, null);
	}

	/**
	 * Leaves every field null, including the title that toString returns.
	 */
	public NodeItem() {
	}

	public NodeItem(String title, Component component) {
		this.title = title;
		this.component = component;
	}

	public NodeItem(String title, Component component, SettingsPage viewer) {
		this.title = title;
		this.component = component;
		this.viewer = viewer;
	}

	public Component getComponent() {
		return this.component;
	}

	public String getTitle() {
		return this.title;
	}

	public SettingsPage getViewer() {
		return this.viewer;
	}

	public void setViewer(SettingsPage viewer) {
		this.viewer = viewer;
	}

	/**
	 * DefaultMutableTreeNode's toString uses its user object, so a tree node holding this item is
	 * labelled with the title.
	 */
	public String toString() {
		return this.title;
	}
}
