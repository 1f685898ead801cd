// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import de.phleisch.app.itsucks.filter.JobFilter;

/**
 * Limits the time of a run. The text is a number with an optional unit s, m, h or d (a plain
 * number is seconds); "-1" (any negative) means no limit. A bad text throws IllegalArgumentException.
 */
public class TimeLimitFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private long timeLimit = -1;

	/** The limit in seconds, negative when disabled. */
	public long getTimeLimit() {
		return timeLimit;
	}

	public String getTimeLimitAsText() {
		return SizeText.formatTime(timeLimit);
	}

	public void setTimeLimitAsText(String timeLimitAsText) {
		this.timeLimit = SizeText.parseTime(timeLimitAsText);
	}
}
