// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.job;

import java.util.ArrayList;
import java.util.List;

import de.phleisch.app.itsucks.filter.JobFilter;

/** Holds a dispatcher's job list, its configuration and the filters of its job package. */
public class JobManager {

	private final JobList jobList = new JobList();
	private JobManagerConfiguration configuration = new JobManagerConfiguration();
	private final List<JobFilter> filters = new ArrayList<JobFilter>();

	public JobList getJobList() {
		return jobList;
	}

	/** Adds a job to the list; the job now belongs to this manager. */
	public void addJob(Job job) {
		job.setJobManager(this);
		jobList.add(job);
	}

	/**
	 * The open job (state OPEN or REOPEN) of the highest priority, the first added among equals,
	 * now ASSIGNED; null when no job is open.
	 */
	public synchronized Job takeNextOpenJob() {
		Job next = null;
		for (Job job : jobList.getContent()) {
			int state = job.getState();
			if ((state == Job.STATE_OPEN || state == Job.STATE_REOPEN) && (next == null || job.getPriority() > next.getPriority())) {
				next = job;
			}
		}
		if (next != null) {
			next.setState(Job.STATE_ASSIGNED);
		}
		return next;
	}

	public JobManagerConfiguration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(JobManagerConfiguration configuration) {
		this.configuration = configuration == null ? new JobManagerConfiguration() : configuration;
	}

	public synchronized List<JobFilter> getFilters() {
		return new ArrayList<JobFilter>(filters);
	}

	public synchronized void addFilter(JobFilter filter) {
		filters.add(filter);
	}

	public synchronized void clearFilters() {
		filters.clear();
	}
}
