// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.http.impl;

import java.util.ArrayList;
import java.util.List;

import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.io.http.impl.Cookie;

/** The cookies sent with the requests to their domain and path. */
public class CookieFilter implements JobFilter {

	private static final long serialVersionUID = 1L;

	private final List<Cookie> cookies = new ArrayList<Cookie>();

	public List<Cookie> getCookies() {
		return cookies;
	}

	/** Appends the cookies to those already held. */
	public void addCookies(List<Cookie> cookies) {
		this.cookies.addAll(cookies);
	}
}
