package com.dradavex.util;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * URL helpers.
 */
public final class UrlUtils {

	private UrlUtils() {
	}

	/**
	 * Returns null instead of throwing when the text is not a URL.
	 */
	public static URL newURLSilent(String url) {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			return null;
		}
	}

	/**
	 * Returns null instead of throwing when the text is not a URI.
	 */
	public static URI newURISilent(String uri) {
		// Only syntax errors are caught; a null argument still throws from the URI constructor.
		try {
			return new URI(uri);
		} catch (URISyntaxException e) {
			return null;
		}
	}

	/**
	 * One host-name regexp per domain of the given URLs: the host without a leading "www.", with
	 * any sub-domain allowed in front, e.g. http://www.example.com/ gives "(.*\.)?example\.com".
	 */
	public static Set<String> getRegExpFromURLDomain(List<URL> urls) {
		Set<String> result = new LinkedHashSet<String>();
		for (Iterator<URL> i = urls.iterator(); i.hasNext();) {
			URL url = i.next();
			// Null entries and URLs with an empty host add nothing; an empty list gives an empty
			// set.
			if (url == null || url.getHost() == null || url.getHost().length() == 0) {
				continue;
			}
			String host = url.getHost().toLowerCase();
			if (host.startsWith("www.")) {
				host = host.substring(4);
			}
			result.add("(.*\\.)?" + host.replace(".", "\\."));
		}
		return result;
	}
}
