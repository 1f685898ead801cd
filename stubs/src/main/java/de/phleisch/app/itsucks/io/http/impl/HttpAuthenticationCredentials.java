// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.io.http.impl;

import java.io.Serializable;

/** A user and password for the HTTP (basic) authentication of one host. */
public class HttpAuthenticationCredentials implements Serializable {

	private static final long serialVersionUID = 1L;

	private String host;
	private String user;
	private String password;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** {host, user, password}, "" for unset fields. */
	public String[] toStringArray() {
		return new String[] { Cookie.text(host), Cookie.text(user), Cookie.text(password) };
	}
}
