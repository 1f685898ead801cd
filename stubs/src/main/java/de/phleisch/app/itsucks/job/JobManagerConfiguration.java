// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.job;

import java.io.Serializable;

/** Context parameter "JobManagerConfiguration": which jobs the job list drops. */
public class JobManagerConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean dropFinishedJobs;
	private boolean dropIgnoredJobs;

	/** A finished job leaves the job list. */
	public boolean isDropFinishedJobs() {
		return dropFinishedJobs;
	}

	public void setDropFinishedJobs(boolean dropFinishedJobs) {
		this.dropFinishedJobs = dropFinishedJobs;
	}

	/** An ignored (filtered) job is not kept in the job list. */
	public boolean isDropIgnoredJobs() {
		return dropIgnoredJobs;
	}

	public void setDropIgnoredJobs(boolean dropIgnoredJobs) {
		this.dropIgnoredJobs = dropIgnoredJobs;
	}
}
