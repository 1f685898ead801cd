/*
 * Builds a nested map of job settings for display: an outer map keyed by section title holds,
 * under "Basic Settings", a map from field label to a list of values taken from the download
 * context's job package. LinkedHashMap keeps insertion order, so labels come out in the order they
 * are put. buildSettings also passes the job package to MapJobSerialization and logs any failure
 * without changing the returned map.
 */
package com.qualania.util;

import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverConfiguration;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableDispatcherConfiguration;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;
import de.phleisch.app.itsucks.persistence.impl.MapJobSerialization;

import com.app.model.download.DownloadContext;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JobSettingsBuilder {

	public static Map buildSettings(DownloadContext downloadContext) {

		/* Settings Window */
		Map<String, Map> settings = new LinkedHashMap<String, Map>();

		/* General Settings */
		Map<String, List> basicSettings = new LinkedHashMap<String, List>();
		// When the context is null nothing is added, so the section is an empty map.
		fillJobInfo(basicSettings, downloadContext);
		settings.put("Basic Settings", basicSettings);

		// Serialize job settings
		MapJobSerialization serialization = new MapJobSerialization();
		try {
			SerializableJobPackage jobPackage = downloadContext.getJobPackage();
			serialization.serialize(jobPackage);
		} catch (Exception ex) {
			Logger.getLogger(JobSettingsBuilder.class.getName()).log(Level.SEVERE, null, ex);
		}

		return settings;
	}

	/**
	 * Each value is wrapped in a list, even single ones, so every label maps to a List; the first
	 * job must be a UrlDownloadJob or the cast throws ClassCastException.
	 */
	public static void fillJobInfo(Map map, DownloadContext context) {
		if (context == null)
			return;
		SerializableJobPackage jobPackage = context.getJobPackage();
		UrlDownloadJob downloadJob = (UrlDownloadJob) jobPackage.getFirstJob();

		List<Object> nameList = new ArrayList<Object>(1);
		nameList.add(jobPackage.getName());
		map.put("Name", nameList);

		List<Object> pathList = new ArrayList<Object>(1);
		pathList.add(context.getSavePath());
		map.put("File Path", pathList);

		List<Job> jobs = jobPackage.getJobs();
		List<Object> list = new ArrayList<Object>(jobs.size());

		// Only UrlDownloadJob entries contribute; for jobs A (URL job), B (other), C (URL job),
		// "URL(s)" holds two strings.
		for (int i = 0; i < jobs.size(); i++) {
			Job job = jobs.get(i);

			if (job instanceof UrlDownloadJob) {
				URL url = ((UrlDownloadJob) job).getUrl();
				list.add(url.toString());
			}

		}
		map.put("URL(s)", list);

		List<Object> filePathList = new ArrayList<Object>(1);
		filePathList.add(downloadJob.getSavePath().getAbsolutePath());
		map.put("Saved File Path", filePathList);

		/* Job Manager */
		SerializableDispatcherConfiguration dispatcherConfiguration = jobPackage.getDispatcherConfiguration();

		if (dispatcherConfiguration != null) {

			// "Parallel Jobs" is added only when a dispatcher configuration and a worker thread
			// count both exist, e.g. 4 stored as "4".
			if (dispatcherConfiguration.getWorkerThreads() != null) {
				List<Object> workerThreadList = new ArrayList<Object>(1);
				workerThreadList.add(String.valueOf(dispatcherConfiguration.getWorkerThreads()));
				map.put("Parallel Jobs", workerThreadList);
			}

		}
	}


	public static void fillHttpSettings(Map map, DownloadContext context) {
		SerializableJobPackage jobPackage = context.getJobPackage();
		UrlDownloadJob downloadJob = (UrlDownloadJob) jobPackage.getFirstJob();
		HttpRetrieverConfiguration httpRetrieverConfiguration = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");

		List<Object> isConnectionUsedList = new ArrayList<Object>(1);

	}

}
