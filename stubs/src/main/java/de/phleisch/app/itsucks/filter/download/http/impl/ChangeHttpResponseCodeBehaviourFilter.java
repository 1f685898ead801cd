// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.http.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour;

/** Per host (regexp), what to do with the replies of which response codes. */
public class ChangeHttpResponseCodeBehaviourFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private final List<HttpResponseCodeBehaviourHostConfig> configList = new ArrayList<HttpResponseCodeBehaviourHostConfig>();

	public List<HttpResponseCodeBehaviourHostConfig> getConfigList() {
		return configList;
	}

	public void addConfig(HttpResponseCodeBehaviourHostConfig config) {
		configList.add(config);
	}

	/** The response code behaviour for the hosts a regexp matches. */
	public static class HttpResponseCodeBehaviourHostConfig implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String hostnameRegexp;
		private final HttpRetrieverResponseCodeBehaviour responseCodeBehaviour;

		public HttpResponseCodeBehaviourHostConfig(String hostnameRegexp, HttpRetrieverResponseCodeBehaviour responseCodeBehaviour) {
			this.hostnameRegexp = hostnameRegexp;
			this.responseCodeBehaviour = responseCodeBehaviour;
		}

		public String getHostnameRegexp() {
			return hostnameRegexp;
		}

		public HttpRetrieverResponseCodeBehaviour getResponseCodeBehaviour() {
			return responseCodeBehaviour;
		}
	}
}
