// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.io.http.impl;

import java.io.Serializable;

/** A cookie sent with the requests to its domain and path. */
public class Cookie implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;
	private String domain;
	private String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** {name, value, domain, path}, "" for unset fields. */
	public String[] toStringArray() {
		return new String[] { text(name), text(value), text(domain), text(path) };
	}

	static String text(String s) {
		return s == null ? "" : s;
	}
}
