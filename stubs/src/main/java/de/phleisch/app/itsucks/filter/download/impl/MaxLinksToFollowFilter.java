// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import de.phleisch.app.itsucks.filter.JobFilter;

/** Caps the number of linked jobs a run accepts; -1 means unlimited. */
public class MaxLinksToFollowFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private int maxLinksToFollow = -1;

	public int getMaxLinksToFollow() {
		return maxLinksToFollow;
	}

	public void setMaxLinksToFollow(int maxLinksToFollow) {
		this.maxLinksToFollow = maxLinksToFollow;
	}
}
