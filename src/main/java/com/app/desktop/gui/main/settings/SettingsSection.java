package com.app.desktop.gui.main.settings;

/**
 * The pages of the job package settings dialog; the label is the tree node title and the overview
 * link text.
 */
public enum SettingsSection {
	/**
	 * Labels are shown to the user and need not match the constant names, as COOKIE_SETTINGS and
	 * REPLY_CONTENT_RULES show.
	 */
	BASIC_SETTINGS("Basic Settings"),
	BASIC_CONNECTIONS_SETTINGS("Basic Connection Settings"),
	AUTHENTICATION_SETTINGS("Authentication Settings"),
	COOKIE_SETTINGS("Cookies Settings"),
	HTTP_RESPONSE_SETTINGS("HTTP Response Settings"),
	SIMPLE_RULES("Simple Rules"),
	REQUEST_FILTERS("Request Filters"),
	REPLY_CONTENT_RULES("Reply Content Filters");

	private final String label;

	private SettingsSection(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
