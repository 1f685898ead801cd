/*
 * Copies settings from a saved job package into a map keyed by JobPackageField for the editor to
 * read. The name and save path come from the first job, and the URL list comes from all jobs. The
 * parallel download count and the two drop flags are added only when the package's dispatcher
 * configuration and its JobManagerConfiguration context parameter supply them. fillMap writes into
 * a map the caller owns, and toMap wraps it with a fresh HashMap.
 */
package com.app.ui.tree.editor;

import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManagerConfiguration;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableDispatcherConfiguration;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Flattens a job package into a JobPackageField map for the editor.
 */
public class JobPackageMapper {

	public Map toMap(SerializableJobPackage pkg) {

		Map map = new HashMap();
		fillMap(map, pkg);
		return map;
	}

	public void fillMap(Map map, SerializableJobPackage pkg) {

		// Casts without a check, so a first job that is not a UrlDownloadJob throws
		// ClassCastException. Name and save path come from this job alone.
		UrlDownloadJob urlJob = (UrlDownloadJob) pkg.getFirstJob();
		map.put(JobPackageField.NAME, urlJob.getName());

		List urls = new ArrayList();
		// One URL per job, in getJobs order. Every job must be a UrlDownloadJob, or the cast
		// inside throws.
		for (Iterator it = pkg.getJobs().iterator(); it.hasNext();) {
			Job job = (Job) it.next();

			urls.add(((UrlDownloadJob) job).getUrl());
		}
		map.put(JobPackageField.URLS, urls);

		// Stored as an absolute path string, not a File.
		map.put(JobPackageField.SAVE_PATH, urlJob.getSavePath().getAbsolutePath());

		SerializableDispatcherConfiguration dispatcherConfiguration = pkg.getDispatcherConfiguration();
		// Stored as a String, so 4 worker threads becomes "4". If the value is absent, the key is
		// not written, and a map passed to fillMap keeps any earlier value.
		if ((dispatcherConfiguration != null) && (dispatcherConfiguration.getWorkerThreads() != null)) {
			map.put(JobPackageField.PARALLEL_DOWNLOADS_NO, String.valueOf(dispatcherConfiguration.getWorkerThreads()));
		}

		// Looked up by a fixed context key; if it is absent, neither drop flag is put, and in a
		// reused map any earlier flags remain.
		JobManagerConfiguration conf = (JobManagerConfiguration) pkg.getContextParameter("JobManagerConfiguration");
		if (conf != null) {
			map.put(JobPackageField.DROP_FINISHED_LINKS, Boolean.valueOf(conf.isDropFinishedJobs()));
			map.put(JobPackageField.DROP_IGNORED_LINKS, Boolean.valueOf(conf.isDropIgnoredJobs()));
		}
	}
}
