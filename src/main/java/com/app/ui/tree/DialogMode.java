/*
 * Whether the job package dialog creates a new package or edits an existing one.
 */
package com.app.ui.tree;

public enum DialogMode {
	NEW,
	EDIT;
}
