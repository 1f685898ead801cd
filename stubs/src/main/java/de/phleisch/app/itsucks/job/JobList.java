// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.job;

import java.util.ArrayList;
import java.util.List;

/** The jobs of a dispatcher, in the order they were added. Thread-safe. */
public class JobList {

	private final List<Job> jobs = new ArrayList<Job>();

	public synchronized void add(Job job) {
		jobs.add(job);
	}

	public synchronized boolean remove(Job job) {
		return jobs.remove(job);
	}

	public synchronized void clear() {
		jobs.clear();
	}

	/** A snapshot copy of the jobs. */
	public synchronized List<Job> getContent() {
		return new ArrayList<Job>(jobs);
	}
}
