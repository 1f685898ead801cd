// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import java.util.ArrayList;
import java.util.List;

import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;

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
	public static class ContentFilterConfig extends RegExpFilterRule {

		private static final long serialVersionUID = 1L;

		public ContentFilterConfig(String pattern, boolean accept) {
			super(pattern, accept);
		}
	}
}
