// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.job;

import java.io.Serializable;

/** A unit of work of a dispatcher. The state codes are those Utilities.getStatusName shows. */
public interface Job extends Serializable {

	int STATE_OPEN = 1;
	int STATE_ASSIGNED = 2;
	int STATE_IN_PROGRESS = 3;
	int STATE_RETRY = 4;
	int STATE_CLOSED = 50;
	int STATE_REOPEN = 51;
	int STATE_IGNORED = 60;
	int STATE_ALREADY_PROCESSED = 61;
	int STATE_FINISHED = 71;
	int STATE_ERROR = 99;

	/** Unique within this JVM. */
	int getId();

	String getName();

	/** The manager this job was added to, null until then. */
	JobManager getJobManager();

	void setJobManager(JobManager jobManager);

	int getState();

	void setState(int state);

	int getPriority();
}
