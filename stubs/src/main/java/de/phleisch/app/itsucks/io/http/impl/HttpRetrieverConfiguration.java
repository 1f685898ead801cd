// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.io.http.impl;

import java.io.Serializable;

/**
 * Context parameter "HttpRetrieverConfiguration": how requests are made. Null or non-positive
 * maxConnectionsPerServer and bandwidthLimit (bytes per second) mean unlimited.
 */
public class HttpRetrieverConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer maxConnectionsPerServer;
	private boolean sendReferer;
	private boolean proxyEnabled;
	private String proxyServer;
	private int proxyPort = 80;
	private boolean proxyAuthenticationEnabled;
	private String proxyUser;
	private String proxyPassword;
	private String userAgent;
	private Integer bandwidthLimit;

	public Integer getMaxConnectionsPerServer() {
		return maxConnectionsPerServer;
	}

	public void setMaxConnectionsPerServer(Integer maxConnectionsPerServer) {
		this.maxConnectionsPerServer = maxConnectionsPerServer;
	}

	public boolean isSendReferer() {
		return sendReferer;
	}

	public void setSendReferer(boolean sendReferer) {
		this.sendReferer = sendReferer;
	}

	public boolean isProxyEnabled() {
		return proxyEnabled;
	}

	public void setProxyEnabled(boolean proxyEnabled) {
		this.proxyEnabled = proxyEnabled;
	}

	public String getProxyServer() {
		return proxyServer;
	}

	public void setProxyServer(String proxyServer) {
		this.proxyServer = proxyServer;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public boolean isProxyAuthenticationEnabled() {
		return proxyAuthenticationEnabled;
	}

	public void setProxyAuthenticationEnabled(boolean proxyAuthenticationEnabled) {
		this.proxyAuthenticationEnabled = proxyAuthenticationEnabled;
	}

	public String getProxyUser() {
		return proxyUser;
	}

	public void setProxyUser(String proxyUser) {
		this.proxyUser = proxyUser;
	}

	public String getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/** Bytes per second over the whole run. */
	public Integer getBandwidthLimit() {
		return bandwidthLimit;
	}

	public void setBandwidthLimit(Integer bandwidthLimit) {
		this.bandwidthLimit = bandwidthLimit;
	}
}
