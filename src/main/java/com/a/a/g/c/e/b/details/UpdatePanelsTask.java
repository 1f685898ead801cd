/*
 * Runnable that hands one job to every plugin details panel held by a JobDetailsTabs;
 * JobDetailsTabs.showJob queues it on the Swing event thread with invokeLater.
 */
package com.a.a.g.c.e.b.details;

import com.darcyripper.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.List;

class UpdatePanelsTask implements Runnable {

	final UrlDownloadJob job;
	final JobDetailsTabs tabs;

	UpdatePanelsTask(JobDetailsTabs jobDetailsTabs, UrlDownloadJob job) {
		this.tabs = jobDetailsTabs;
		this.job = job;
	}

	@Override
	public void run() {
		for (final JobDetailsPanel panel : (List<JobDetailsPanel>) tabs.detailPanels) {
			panel.update(job);
		}
	}
}
