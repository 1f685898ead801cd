// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import de.phleisch.app.itsucks.filter.JobFilter;

/** Rules over the text of downloaded replies. */
public class ContentFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private final List<ContentFilterConfig> contentFilterConfigList = new ArrayList<ContentFilterConfig>();

	public List<ContentFilterConfig> getContentFilterConfigList() {
		return contentFilterConfigList;
	}

	public void addContentFilterConfig(ContentFilterConfig config) {
		contentFilterConfigList.add(config);
	}

	/** A regexp found in the reply's text, and whether a reply it matches is accepted or rejected. */
	public static class ContentFilterConfig implements Serializable {

		private static final long serialVersionUID = 1L;

		private String pattern;
		private boolean accept;

		public ContentFilterConfig() {
		}

		public ContentFilterConfig(String pattern, boolean accept) {
			setPattern(pattern);
			this.accept = accept;
		}

		public String getPattern() {
			return pattern;
		}

		/** Throws PatternSyntaxException for a regexp that does not compile. */
		public void setPattern(String pattern) {
			if (pattern != null) {
				Pattern.compile(pattern);
			}
			this.pattern = pattern;
		}

		public boolean isAccept() {
			return accept;
		}

		public void setAccept(boolean accept) {
			this.accept = accept;
		}

		public String toString() {
			return (accept ? "accept: " : "reject: ") + pattern;
		}
	}
}
