/*
 * Enumerates the connection settings: connection and retry limits, proxy use, host and
 * credentials, referral, user agent, bandwidth limit and resuming partial downloads. Each constant
 * carries the display label that getLabel returns.
 */
package com.velverex.ui;

public enum ConnectionSettingField {
	MAX_CONNECTIONS_NO("Max Connections Number"), MAX_RETRIES_NO(
			"Max Retries Number"), USE_PROXY("Enabled Proxy Connection"), PROXY_HOST(
			"Proxy Host"), USE_PROXY_AUTHENTICATION(
			"Enabled Proxy Authentication"), PROXY_CREDENTIALS(
			"Proxy Credentials"), SEND_REFERRAL("Send Referral"), USER_AGENT(
			"User Agent"), BANDWIDTH_LIMIT("Bandwidth Limit"), RESUME_DOWNLOADS(
			"Resume Partial Download Files");

	private String label = null;

	private ConnectionSettingField(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
