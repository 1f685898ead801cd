package com.darcyripper.core.ui;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.JPanel;

/**
 * A plugin's tab in the job details.
 */
public abstract class JobDetailsPanel extends JPanel {

	/**
	 * The caption of this panel's tab in the job details.
	 */
	public abstract String getTitleName();

	/**
	 * Shows the job, or nothing when the job is null. Called on the event thread.
	 */
	public abstract void update(UrlDownloadJob job);

	/**
	 * Selects the entry with this id.
	 */
	public abstract void select(String id);
}
