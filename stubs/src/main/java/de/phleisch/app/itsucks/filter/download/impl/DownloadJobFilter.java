// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import java.net.URL;

import de.phleisch.app.itsucks.filter.JobFilter;

/**
 * The simple rules of a package: how deep links are followed, the URL prefix and host regexps a
 * linked URL must match, and which files are saved to disk.
 */
public class DownloadJobFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private int maxRecursionDepth = -1;
	private URL urlPrefix;
	private boolean dontLeaveDomain = true;
	private boolean dontStdAnyhing = true;
	private String[] allowedHostNames = new String[0];
	private String[] saveToDisk = new String[0];

	/** -1 means unlimited. */
	public int getMaxRecursionDepth() {
		return maxRecursionDepth;
	}

	public void setMaxRecursionDepth(int maxRecursionDepth) {
		this.maxRecursionDepth = maxRecursionDepth;
	}

	/** null when unset. */
	public URL getURLPrefix() {
		return urlPrefix;
	}

	public void setURLPrefix(URL urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

	public boolean isDontLeaveDomain() {
		return dontLeaveDomain;
	}

	public void setDontLeaveDomain(boolean dontLeaveDomain) {
		this.dontLeaveDomain = dontLeaveDomain;
	}

	/**
	 * The save-to-disk flag, spelled as the callers spell it. Read (from the name, STD = save to
	 * disk, and the project's default of true) as: true saves every file, false saves only the
	 * files whose URL matches one of getSaveToDisk().
	 */
	public boolean isDontStdAnyhing() {
		return dontStdAnyhing;
	}

	public void setDontStdAnyhing(boolean dontStdAnyhing) {
		this.dontStdAnyhing = dontStdAnyhing;
	}

	/** Host name regexps; a linked URL's host must match one of them when any is given. */
	public String[] getAllowedHostNames() {
		return allowedHostNames;
	}

	public void setAllowedHostNames(String[] allowedHostNames) {
		this.allowedHostNames = allowedHostNames == null ? new String[0] : allowedHostNames;
	}

	/** URL regexps of the files saved to disk. */
	public String[] getSaveToDisk() {
		return saveToDisk;
	}

	public void setSaveToDisk(String[] saveToDisk) {
		this.saveToDisk = saveToDisk == null ? new String[0] : saveToDisk;
	}
}
