/*
 * Provides a base settings panel that reads and writes one shared map keyed by UrlRule.
 */
package com.app.ui.tree;

import com.app.model.download.SettingsPage;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public abstract class ValuePanel extends JPanel implements SettingsPage {

	private Map values = null;

	public ValuePanel() {
		this.values = new HashMap();
	}

	/**
	 * Replaces the map outright, so later putValue calls write into the caller's map. Passing null
	 * makes putValue and getValue throw NullPointerException.
	 */
	public void setValues(Map values) {
		this.values = values;
	}

	protected void putValue(UrlRule key, Object value) {
		this.values.put(key, value);
	}

	protected Object getValue(UrlRule key) {
		return this.values.get(key);
	}
}
