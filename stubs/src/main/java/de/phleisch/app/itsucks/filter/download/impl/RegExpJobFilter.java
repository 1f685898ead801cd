// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import de.phleisch.app.itsucks.filter.JobFilter;

/** An ordered chain of URL regexp rules applied to each linked job. */
public class RegExpJobFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private final List<RegExpFilterRule> filterRules = new ArrayList<RegExpFilterRule>();

	public List<RegExpFilterRule> getFilterRules() {
		return filterRules;
	}

	/** Appends a rule to the end of the chain. */
	public void addFilterRule(RegExpFilterRule rule) {
		filterRules.add(rule);
	}

	/**
	 * A regexp found (Matcher.find) in the full URL (or, as a ContentFilterConfig, in a reply's
	 * text), and whether what it matches is accepted or rejected.
	 */
	public static class RegExpFilterRule implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String pattern;
		private final boolean accept;

		/** Throws PatternSyntaxException for a regexp that does not compile. */
		public RegExpFilterRule(String pattern, boolean accept) {
			if (pattern != null) {
				Pattern.compile(pattern);
			}
			this.pattern = pattern;
			this.accept = accept;
		}

		public String getPattern() {
			return pattern;
		}

		public boolean isAccept() {
			return accept;
		}
	}
}
