// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import de.phleisch.app.itsucks.filter.JobFilter;

/**
 * Bounds the size of downloaded files. The sizes are texts such as "500", "20 KB" or "1.5 MB"
 * (1024-based); "-1" means no bound. A bad text throws IllegalArgumentException.
 */
public class FileSizeFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private long minSize = -1;
	private long maxSize = -1;
	private boolean acceptWhenLengthNotSet;

	public String getMinSizeAsText() {
		return SizeText.formatSize(minSize);
	}

	public void setMinSizeAsText(String minSizeAsText) {
		this.minSize = SizeText.parseSize(minSizeAsText);
	}

	public String getMaxSizeAsText() {
		return SizeText.formatSize(maxSize);
	}

	public void setMaxSizeAsText(String maxSizeAsText) {
		this.maxSize = SizeText.parseSize(maxSizeAsText);
	}

	/** Whether a reply without a Content-Length passes. */
	public boolean isAcceptWhenLengthNotSet() {
		return acceptWhenLengthNotSet;
	}

	public void setAcceptWhenLengthNotSet(boolean acceptWhenLengthNotSet) {
		this.acceptWhenLengthNotSet = acceptWhenLengthNotSet;
	}

	/** Whether a reply of this Content-Length (-1 = unknown) passes the bounds. */
	public boolean accepts(long contentLength) {
		if (contentLength < 0) {
			return acceptWhenLengthNotSet;
		}
		return (minSize < 0 || contentLength >= minSize) && (maxSize < 0 || contentLength <= maxSize);
	}
}
