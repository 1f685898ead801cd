/*
 * Enumerates the job package properties, each constant carrying the fixed display label that
 * getLabel returns.
 */
package com.app.ui.tree.editor;

public enum JobPackageField {
	NAME("Name"), URLS("URL(s)"), SAVE_PATH("Save Path"), PARALLEL_DOWNLOADS_NO(
			"Parallel Downloads"), DROP_IGNORED_LINKS("Drop Ignored Links"), DROP_FINISHED_LINKS(
			"Drop Finished Links");

	private String label = null;

	private JobPackageField(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

}
