// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.http.impl;

import java.util.ArrayList;
import java.util.List;

import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.io.http.impl.HttpAuthenticationCredentials;

/** The credentials sent (HTTP basic authentication) with the requests to their host. */
public class HttpAuthenticationFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private final List<HttpAuthenticationCredentials> credentials = new ArrayList<HttpAuthenticationCredentials>();

	public List<HttpAuthenticationCredentials> getCredentials() {
		return credentials;
	}

	/** Appends the credentials to those already held. */
	public void addCredentialsSet(List<HttpAuthenticationCredentials> credentials) {
		this.credentials.addAll(credentials);
	}
}
