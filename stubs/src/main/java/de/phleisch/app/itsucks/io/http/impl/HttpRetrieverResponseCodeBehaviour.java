// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.io.http.impl;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/** What to do with a reply, by ranges of HTTP response codes. */
public class HttpRetrieverResponseCodeBehaviour implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Set<ResponseCodeRange> configurationList = new LinkedHashSet<ResponseCodeRange>();

	public void add(ResponseCodeRange range) {
		configurationList.add(range);
	}

	/** The ranges in the order they were added. */
	public Set<ResponseCodeRange> getConfigurationList() {
		return configurationList;
	}

	/** The outcome of a reply, in the order (and with the labels) the settings table offers them. */
	public enum Action {
		FAILED_BUT_RETRYABLE("Retry"), OK("Ok"), FAILED("Error");

		private final String label;

		Action(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}

		/** The action of a label; IllegalArgumentException for an unknown one. */
		public static Action valueOfLabel(String label) {
			for (Action action : values()) {
				if (action.label.equals(label)) {
					return action;
				}
			}
			throw new IllegalArgumentException("Unknown response code action: " + label);
		}
	}

	/** The codes from..to (inclusive) and their action; a retry waits timeToWaitBetweenRetry ms. */
	public static class ResponseCodeRange implements Serializable {

		private static final long serialVersionUID = 1L;

		private final int responseCodeFrom;
		private final int responseCodeTo;
		private final Action action;
		private Long timeToWaitBetweenRetry;

		public ResponseCodeRange(int responseCodeFrom, int responseCodeTo, Action action) {
			this.responseCodeFrom = responseCodeFrom;
			this.responseCodeTo = responseCodeTo;
			this.action = action;
		}

		public int getResponseCodeFrom() {
			return responseCodeFrom;
		}

		public int getResponseCodeTo() {
			return responseCodeTo;
		}

		public Action getAction() {
			return action;
		}

		/** Milliseconds; null when not set. */
		public Long getTimeToWaitBetweenRetry() {
			return timeToWaitBetweenRetry;
		}

		public void setTimeToWaitBetweenRetry(Long timeToWaitBetweenRetry) {
			this.timeToWaitBetweenRetry = timeToWaitBetweenRetry;
		}
	}
}
