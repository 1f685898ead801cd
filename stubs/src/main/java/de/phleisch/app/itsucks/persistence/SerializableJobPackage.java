// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * A job package: its id (a fresh UUID for each new package), its root jobs, its filters, its
 * context parameters (settings objects by name) and its dispatcher configuration.
 */
public class SerializableJobPackage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = UUID.randomUUID().toString();
	private final List<Job> jobs = new ArrayList<Job>();
	private final List<JobFilter> filters = new ArrayList<JobFilter>();
	private final Map<String, Object> contextParameters = new LinkedHashMap<String, Object>();
	private SerializableDispatcherConfiguration dispatcherConfiguration;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The name of the first job (the package name is kept in each root job), "" without one. */
	public String getName() {
		Job first = getFirstJob();
		String name = first == null ? null : first.getName();
		return name == null ? "" : name;
	}

	/** The root jobs in order (read-only view). */
	public List<Job> getJobs() {
		return Collections.unmodifiableList(jobs);
	}

	/** null when the package has no job. */
	public Job getFirstJob() {
		return jobs.isEmpty() ? null : jobs.get(0);
	}

	public void addJob(Job job) {
		jobs.add(job);
	}

	/** The first filter of that class, null when there is none. */
	public JobFilter getFilterByType(Class<?> type) {
		for (JobFilter filter : filters) {
			if (type.isInstance(filter)) {
				return filter;
			}
		}
		return null;
	}

	/** The filters in order (read-only view). */
	public List<JobFilter> getFilters() {
		return Collections.unmodifiableList(filters);
	}

	public void addFilter(JobFilter filter) {
		filters.add(filter);
	}

	/** Removes that very filter object (filters are equal only to themselves). */
	public void removeFilter(JobFilter filter) {
		filters.remove(filter);
	}

	/** null when absent. */
	public Object getContextParameter(String key) {
		return contextParameters.get(key);
	}

	/** Replaces the value of that key. */
	public void putContextParameter(String key, Object value) {
		contextParameters.put(key, value);
	}

	/** The context parameters in order (read-only view). */
	public Map<String, Object> getContextParameters() {
		return Collections.unmodifiableMap(contextParameters);
	}

	/** null when unset. */
	public SerializableDispatcherConfiguration getDispatcherConfiguration() {
		return dispatcherConfiguration;
	}

	public void setDispatcherConfiguration(SerializableDispatcherConfiguration dispatcherConfiguration) {
		this.dispatcherConfiguration = dispatcherConfiguration;
	}

	/** Puts every job in that state and clears what an earlier run left on it. */
	public void resetToState(int state) {
		for (Job job : jobs) {
			job.setState(state);
			if (job instanceof UrlDownloadJob) {
				UrlDownloadJob urlJob = (UrlDownloadJob) job;
				urlJob.setProgress(-1);
				urlJob.setBytesDownloaded(-1);
				urlJob.setMetadata(null);
				urlJob.setFileLocation(null);
				urlJob.setRetryCount(0);
			}
		}
	}
}
