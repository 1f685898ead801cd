// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.io.http.impl;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What an HTTP reply told about a download: status line, headers, type, encoding, length. */
public class HttpMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	private String statusLine;
	private final LinkedHashMap<String, String[]> replyHeaders = new LinkedHashMap<String, String[]>();
	private String contentType;
	private String encoding;
	private long contentLength = -1;

	/**
	 * Takes the reply headers as HttpURLConnection.getHeaderFields() gives them: the entry with a
	 * null key is the status line.
	 */
	public HttpMetadata(Map<String, List<String>> headerFields, String contentType, String encoding, long contentLength) {
		for (Map.Entry<String, List<String>> e : headerFields.entrySet()) {
			List<String> values = e.getValue();
			if (e.getKey() == null) {
				statusLine = values == null || values.isEmpty() ? null : values.get(0);
			} else {
				replyHeaders.put(e.getKey(), values == null ? new String[0] : values.toArray(new String[values.size()]));
			}
		}
		this.contentType = contentType;
		this.encoding = encoding;
		this.contentLength = contentLength;
	}

	/** For example "HTTP/1.1 200 OK"; null when unknown. */
	public String getStatusLine() {
		return statusLine;
	}

	/** Header name to its values (String[]), in reply order. */
	public Map<String, String[]> getReplyHeaders() {
		return replyHeaders;
	}

	public String getContentType() {
		return contentType;
	}

	/** The charset or the Content-Encoding; null when the reply names none. */
	public String getEncoding() {
		return encoding;
	}

	/** -1 when unknown. */
	public long getContentLength() {
		return contentLength;
	}
}
