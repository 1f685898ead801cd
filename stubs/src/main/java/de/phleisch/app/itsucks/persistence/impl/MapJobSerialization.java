// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.persistence.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig;
import de.phleisch.app.itsucks.filter.download.http.impl.CookieFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.HttpAuthenticationFilter;
import de.phleisch.app.itsucks.filter.download.impl.ContentFilter;
import de.phleisch.app.itsucks.filter.download.impl.ContentFilter.ContentFilterConfig;
import de.phleisch.app.itsucks.filter.download.impl.DownloadJobFilter;
import de.phleisch.app.itsucks.filter.download.impl.FileSizeFilter;
import de.phleisch.app.itsucks.filter.download.impl.MaxLinksToFollowFilter;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;
import de.phleisch.app.itsucks.filter.download.impl.TimeLimitFilter;
import de.phleisch.app.itsucks.io.http.impl.Cookie;
import de.phleisch.app.itsucks.io.http.impl.HttpAuthenticationCredentials;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverConfiguration;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.Action;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.ResponseCodeRange;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManagerConfiguration;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.SerializableDispatcherConfiguration;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/**
 * Converts a job package to a flat map of strings and back, and stores that map as UTF-8
 * properties text (a .djp file). The text names no class: the known job, filter and settings
 * types are chosen by fixed type names. Only configuration is stored; read jobs start open.
 * A null value is an absent key; a package without "package.id" gets a fresh id.
 * Passwords (proxy, credentials) are stored as plain text.
 *
 * Keys: format=djp-1, package.id, dispatcher.workerThreads, job.count, job.N.(type|url|name|
 * savePath|priority|maxRetryCount|tryResume), context.count, context.N.(key|type|property...),
 * filter.count, filter.N.(type|property...); lists inside are X.count and X.N.property.
 */
public class MapJobSerialization implements JobSerialization {

	public static final String FORMAT = "djp-1";

	private static final String URL_DOWNLOAD_JOB = "UrlDownloadJob";
	private static final String HTTP_RETRIEVER_CONFIGURATION = "HttpRetrieverConfiguration";
	private static final String JOB_MANAGER_CONFIGURATION = "JobManagerConfiguration";

	public SerializableJobPackage deserialize(InputStream in) {
		if (in == null) {
			throw new IllegalArgumentException("No job package to read (null stream)");
		}
		Properties properties = new Properties();
		try {
			properties.load(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read job package", e);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Not a job package: " + e.getMessage(), e);
		}
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String key : properties.stringPropertyNames()) {
			map.put(key, properties.getProperty(key));
		}
		return deserialize(map);
	}

	public SerializableJobPackage deserialize(File file) {
		try {
			InputStream in = new FileInputStream(file);
			try {
				return deserialize(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read job package " + file, e);
		}
	}

	public void serialize(SerializableJobPackage jobPackage, File file) {
		// Built in memory first, so a package that cannot be written leaves the file untouched.
		byte[] text = text(serialize(jobPackage));
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(text);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot write job package " + file, e);
		}
	}

	public void serialize(SerializableJobPackage jobPackage, OutputStream out) {
		try {
			out.write(text(serialize(jobPackage)));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot write job package", e);
		}
	}

	/** One "key=value" line per entry, in map order, escaped as java.util.Properties reads it; UTF-8. */
	private static byte[] text(Map<String, String> map) {
		StringBuilder out = new StringBuilder("# Job package (" + FORMAT + ")\n");
		for (Map.Entry<String, String> e : map.entrySet()) {
			Properties one = new Properties();
			one.setProperty(e.getKey(), e.getValue());
			StringWriter line = new StringWriter();
			try {
				one.store(line, null);
			} catch (IOException ex) {
				throw new UncheckedIOException("Cannot write job package", ex);
			}
			for (String l : line.toString().split("\\r?\\n")) {
				if (!l.startsWith("#") && !l.isEmpty()) {
					out.append(l).append("\n");
				}
			}
		}
		return out.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The map form of a package. */
	public Map<String, String> serialize(SerializableJobPackage jobPackage) {
		Out out = new Out(new LinkedHashMap<String, String>(), "");
		out.put("format", FORMAT);
		out.put("package.id", jobPackage.getId());

		SerializableDispatcherConfiguration dc = jobPackage.getDispatcherConfiguration();
		if (dc != null) {
			out.put("dispatcher.workerThreads", dc.getWorkerThreads() == null ? "" : dc.getWorkerThreads().toString());
		}

		List<Job> jobs = jobPackage.getJobs();
		out.put("job.count", jobs.size());
		for (int i = 0; i < jobs.size(); i++) {
			if (!(jobs.get(i) instanceof UrlDownloadJob)) {
				throw new IllegalArgumentException("Cannot store a job of type " + jobs.get(i).getClass().getName());
			}
			UrlDownloadJob job = (UrlDownloadJob) jobs.get(i);
			Out o = out.sub("job." + i);
			o.put("type", URL_DOWNLOAD_JOB);
			o.put("url", job.getUrl() == null ? null : job.getUrl().toExternalForm());
			o.put("name", job.getName());
			o.put("savePath", job.getSavePath() == null ? null : job.getSavePath().getPath());
			o.put("priority", job.getPriority());
			o.put("maxRetryCount", job.getMaxRetryCount());
			o.put("tryResume", job.isTryResume());
		}

		Map<String, Object> context = jobPackage.getContextParameters();
		out.put("context.count", context.size());
		int c = 0;
		for (Map.Entry<String, Object> e : context.entrySet()) {
			Out o = out.sub("context." + c++);
			o.put("key", e.getKey());
			Object value = e.getValue();
			if (value instanceof HttpRetrieverConfiguration) {
				HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) value;
				o.put("type", HTTP_RETRIEVER_CONFIGURATION);
				o.put("maxConnectionsPerServer", hrc.getMaxConnectionsPerServer());
				o.put("sendReferer", hrc.isSendReferer());
				o.put("proxyEnabled", hrc.isProxyEnabled());
				o.put("proxyServer", hrc.getProxyServer());
				o.put("proxyPort", hrc.getProxyPort());
				o.put("proxyAuthenticationEnabled", hrc.isProxyAuthenticationEnabled());
				o.put("proxyUser", hrc.getProxyUser());
				o.put("proxyPassword", hrc.getProxyPassword());
				o.put("userAgent", hrc.getUserAgent());
				o.put("bandwidthLimit", hrc.getBandwidthLimit());
			} else if (value instanceof JobManagerConfiguration) {
				JobManagerConfiguration jmc = (JobManagerConfiguration) value;
				o.put("type", JOB_MANAGER_CONFIGURATION);
				o.put("dropFinishedJobs", jmc.isDropFinishedJobs());
				o.put("dropIgnoredJobs", jmc.isDropIgnoredJobs());
			} else {
				throw new IllegalArgumentException("Cannot store context parameter '" + e.getKey() + "' of type "
						+ (value == null ? "null" : value.getClass().getName()));
			}
		}

		List<JobFilter> filters = jobPackage.getFilters();
		out.put("filter.count", filters.size());
		for (int i = 0; i < filters.size(); i++) {
			writeFilter(filters.get(i), out.sub("filter." + i));
		}
		return out.map;
	}

	private static void writeFilter(JobFilter filter, Out o) {
		o.put("type", filter.getClass().getSimpleName());
		if (filter instanceof DownloadJobFilter) {
			DownloadJobFilter f = (DownloadJobFilter) filter;
			o.put("maxRecursionDepth", f.getMaxRecursionDepth());
			o.put("urlPrefix", f.getURLPrefix() == null ? null : f.getURLPrefix().toExternalForm());
			o.put("dontLeaveDomain", f.isDontLeaveDomain());
			o.put("dontStdAnyhing", f.isDontStdAnyhing());
			o.putArray("allowedHostNames", f.getAllowedHostNames());
			o.putArray("saveToDisk", f.getSaveToDisk());
		} else if (filter instanceof FileSizeFilter) {
			FileSizeFilter f = (FileSizeFilter) filter;
			o.put("minSize", f.getMinSizeAsText());
			o.put("maxSize", f.getMaxSizeAsText());
			o.put("acceptWhenLengthNotSet", f.isAcceptWhenLengthNotSet());
		} else if (filter instanceof MaxLinksToFollowFilter) {
			o.put("maxLinksToFollow", ((MaxLinksToFollowFilter) filter).getMaxLinksToFollow());
		} else if (filter instanceof TimeLimitFilter) {
			o.put("timeLimit", ((TimeLimitFilter) filter).getTimeLimitAsText());
		} else if (filter instanceof RegExpJobFilter) {
			o.putRules("rule", ((RegExpJobFilter) filter).getFilterRules());
		} else if (filter instanceof ContentFilter) {
			o.putRules("config", ((ContentFilter) filter).getContentFilterConfigList());
		} else if (filter instanceof CookieFilter) {
			List<Cookie> cookies = ((CookieFilter) filter).getCookies();
			o.put("cookie.count", cookies.size());
			for (int k = 0; k < cookies.size(); k++) {
				Cookie cookie = cookies.get(k);
				o.put("cookie." + k + ".name", cookie.getName());
				o.put("cookie." + k + ".value", cookie.getValue());
				o.put("cookie." + k + ".domain", cookie.getDomain());
				o.put("cookie." + k + ".path", cookie.getPath());
			}
		} else if (filter instanceof HttpAuthenticationFilter) {
			List<HttpAuthenticationCredentials> credentials = ((HttpAuthenticationFilter) filter).getCredentials();
			o.put("credentials.count", credentials.size());
			for (int k = 0; k < credentials.size(); k++) {
				HttpAuthenticationCredentials cred = credentials.get(k);
				o.put("credentials." + k + ".host", cred.getHost());
				o.put("credentials." + k + ".user", cred.getUser());
				o.put("credentials." + k + ".password", cred.getPassword());
			}
		} else if (filter instanceof ChangeHttpResponseCodeBehaviourFilter) {
			List<HttpResponseCodeBehaviourHostConfig> hosts = ((ChangeHttpResponseCodeBehaviourFilter) filter).getConfigList();
			o.put("host.count", hosts.size());
			for (int k = 0; k < hosts.size(); k++) {
				Out h = o.sub("host." + k);
				h.put("hostnameRegexp", hosts.get(k).getHostnameRegexp());
				List<ResponseCodeRange> ranges = new ArrayList<ResponseCodeRange>(
						hosts.get(k).getResponseCodeBehaviour().getConfigurationList());
				h.put("range.count", ranges.size());
				for (int m = 0; m < ranges.size(); m++) {
					ResponseCodeRange range = ranges.get(m);
					h.put("range." + m + ".from", range.getResponseCodeFrom());
					h.put("range." + m + ".to", range.getResponseCodeTo());
					h.put("range." + m + ".action", range.getAction().name());
					h.put("range." + m + ".timeToWaitBetweenRetry", range.getTimeToWaitBetweenRetry());
				}
			}
		} else {
			throw new IllegalArgumentException("Cannot store a filter of type " + filter.getClass().getName());
		}
	}

	/** The package of a map form. */
	private SerializableJobPackage deserialize(Map<String, String> map) {
		In in = new In(map, "");
		if (!FORMAT.equals(map.get("format"))) {
			throw new IllegalArgumentException("Not a job package (no format=" + FORMAT + ")");
		}
		SerializableJobPackage jobPackage = new SerializableJobPackage();
		if (in.has("package.id")) {
			jobPackage.setId(in.get("package.id"));
		}
		if (in.has("dispatcher.workerThreads")) {
			SerializableDispatcherConfiguration dc = new SerializableDispatcherConfiguration();
			dc.setWorkerThreads(in.integer("dispatcher.workerThreads"));
			jobPackage.setDispatcherConfiguration(dc);
		}

		int jobs = in.count("job");
		for (int i = 0; i < jobs; i++) {
			In j = in.sub("job." + i);
			if (!URL_DOWNLOAD_JOB.equals(j.required("type"))) {
				throw new IllegalArgumentException("Unknown job type '" + j.get("type") + "' in job." + i);
			}
			UrlDownloadJob job = new UrlDownloadJob();
			job.setUrl(j.url("url"));
			job.setName(j.get("name"));
			job.setSavePath(j.has("savePath") ? new File(j.get("savePath")) : null);
			job.setPriority(j.integer("priority", 0));
			job.setMaxRetryCount(j.integer("maxRetryCount", 0));
			job.setTryResume(j.bool("tryResume", false));
			jobPackage.addJob(job);
		}

		int contexts = in.count("context");
		for (int i = 0; i < contexts; i++) {
			In p = in.sub("context." + i);
			String key = p.required("key");
			String type = p.required("type");
			if (HTTP_RETRIEVER_CONFIGURATION.equals(type)) {
				HttpRetrieverConfiguration hrc = new HttpRetrieverConfiguration();
				hrc.setMaxConnectionsPerServer(p.integer("maxConnectionsPerServer"));
				hrc.setSendReferer(p.bool("sendReferer", false));
				hrc.setProxyEnabled(p.bool("proxyEnabled", false));
				hrc.setProxyServer(p.get("proxyServer"));
				hrc.setProxyPort(p.integer("proxyPort", 80));
				hrc.setProxyAuthenticationEnabled(p.bool("proxyAuthenticationEnabled", false));
				hrc.setProxyUser(p.get("proxyUser"));
				hrc.setProxyPassword(p.get("proxyPassword"));
				hrc.setUserAgent(p.get("userAgent"));
				hrc.setBandwidthLimit(p.integer("bandwidthLimit"));
				jobPackage.putContextParameter(key, hrc);
			} else if (JOB_MANAGER_CONFIGURATION.equals(type)) {
				JobManagerConfiguration jmc = new JobManagerConfiguration();
				jmc.setDropFinishedJobs(p.bool("dropFinishedJobs", false));
				jmc.setDropIgnoredJobs(p.bool("dropIgnoredJobs", false));
				jobPackage.putContextParameter(key, jmc);
			} else {
				throw new IllegalArgumentException("Unknown context parameter type '" + type + "' in context." + i);
			}
		}

		int filters = in.count("filter");
		for (int i = 0; i < filters; i++) {
			jobPackage.addFilter(readFilter(in.sub("filter." + i)));
		}
		return jobPackage;
	}

	private static JobFilter readFilter(In f) {
		String type = f.required("type");
		if (type.equals(DownloadJobFilter.class.getSimpleName())) {
			DownloadJobFilter filter = new DownloadJobFilter();
			filter.setMaxRecursionDepth(f.integer("maxRecursionDepth", -1));
			filter.setURLPrefix(f.has("urlPrefix") ? f.url("urlPrefix") : null);
			filter.setDontLeaveDomain(f.bool("dontLeaveDomain", true));
			filter.setDontStdAnyhing(f.bool("dontStdAnyhing", true));
			filter.setAllowedHostNames(f.array("allowedHostNames"));
			filter.setSaveToDisk(f.array("saveToDisk"));
			return filter;
		}
		if (type.equals(FileSizeFilter.class.getSimpleName())) {
			FileSizeFilter filter = new FileSizeFilter();
			filter.setMinSizeAsText(f.has("minSize") ? f.get("minSize") : "-1");
			filter.setMaxSizeAsText(f.has("maxSize") ? f.get("maxSize") : "-1");
			filter.setAcceptWhenLengthNotSet(f.bool("acceptWhenLengthNotSet", false));
			return filter;
		}
		if (type.equals(MaxLinksToFollowFilter.class.getSimpleName())) {
			MaxLinksToFollowFilter filter = new MaxLinksToFollowFilter();
			filter.setMaxLinksToFollow(f.integer("maxLinksToFollow", -1));
			return filter;
		}
		if (type.equals(TimeLimitFilter.class.getSimpleName())) {
			TimeLimitFilter filter = new TimeLimitFilter();
			filter.setTimeLimitAsText(f.has("timeLimit") ? f.get("timeLimit") : "-1");
			return filter;
		}
		if (type.equals(RegExpJobFilter.class.getSimpleName())) {
			RegExpJobFilter filter = new RegExpJobFilter();
			int n = f.count("rule");
			for (int k = 0; k < n; k++) {
				filter.addFilterRule(new RegExpFilterRule(f.get("rule." + k + ".pattern"), f.bool("rule." + k + ".accept", false)));
			}
			return filter;
		}
		if (type.equals(ContentFilter.class.getSimpleName())) {
			ContentFilter filter = new ContentFilter();
			int n = f.count("config");
			for (int k = 0; k < n; k++) {
				filter.addContentFilterConfig(new ContentFilterConfig(f.get("config." + k + ".pattern"), f.bool("config." + k + ".accept", false)));
			}
			return filter;
		}
		if (type.equals(CookieFilter.class.getSimpleName())) {
			List<Cookie> cookies = new ArrayList<Cookie>();
			int n = f.count("cookie");
			for (int k = 0; k < n; k++) {
				Cookie cookie = new Cookie();
				cookie.setName(f.get("cookie." + k + ".name"));
				cookie.setValue(f.get("cookie." + k + ".value"));
				cookie.setDomain(f.get("cookie." + k + ".domain"));
				cookie.setPath(f.get("cookie." + k + ".path"));
				cookies.add(cookie);
			}
			CookieFilter filter = new CookieFilter();
			filter.addCookies(cookies);
			return filter;
		}
		if (type.equals(HttpAuthenticationFilter.class.getSimpleName())) {
			List<HttpAuthenticationCredentials> credentials = new ArrayList<HttpAuthenticationCredentials>();
			int n = f.count("credentials");
			for (int k = 0; k < n; k++) {
				HttpAuthenticationCredentials cred = new HttpAuthenticationCredentials();
				cred.setHost(f.get("credentials." + k + ".host"));
				cred.setUser(f.get("credentials." + k + ".user"));
				cred.setPassword(f.get("credentials." + k + ".password"));
				credentials.add(cred);
			}
			HttpAuthenticationFilter filter = new HttpAuthenticationFilter();
			filter.addCredentialsSet(credentials);
			return filter;
		}
		if (type.equals(ChangeHttpResponseCodeBehaviourFilter.class.getSimpleName())) {
			ChangeHttpResponseCodeBehaviourFilter filter = new ChangeHttpResponseCodeBehaviourFilter();
			int n = f.count("host");
			for (int k = 0; k < n; k++) {
				In h = f.sub("host." + k);
				HttpRetrieverResponseCodeBehaviour behaviour = new HttpRetrieverResponseCodeBehaviour();
				int ranges = h.count("range");
				for (int m = 0; m < ranges; m++) {
					In r = h.sub("range." + m);
					Action action;
					try {
						action = Action.valueOf(r.required("action"));
					} catch (IllegalArgumentException e) {
						throw new IllegalArgumentException("Unknown action '" + r.get("action") + "' in " + r.prefix + "action", e);
					}
					ResponseCodeRange range = new ResponseCodeRange(r.integer("from", 0), r.integer("to", 0), action);
					range.setTimeToWaitBetweenRetry(r.longValue("timeToWaitBetweenRetry"));
					behaviour.add(range);
				}
				filter.addConfig(new HttpResponseCodeBehaviourHostConfig(h.get("hostnameRegexp"), behaviour));
			}
			return filter;
		}
		throw new IllegalArgumentException("Unknown filter type '" + type + "' in " + f.prefix + "type");
	}

	/** Writes values under a key prefix; null values are left out. */
	private static final class Out {
		final Map<String, String> map;
		final String prefix;

		Out(Map<String, String> map, String prefix) {
			this.map = map;
			this.prefix = prefix;
		}

		Out sub(String key) {
			return new Out(map, prefix + key + ".");
		}

		void put(String key, Object value) {
			if (value != null) {
				map.put(prefix + key, value.toString());
			}
		}

		void putRules(String key, List<? extends RegExpFilterRule> rules) {
			put(key + ".count", rules.size());
			for (int i = 0; i < rules.size(); i++) {
				put(key + "." + i + ".pattern", rules.get(i).getPattern());
				put(key + "." + i + ".accept", rules.get(i).isAccept());
			}
		}

		void putArray(String key, String[] values) {
			put(key + ".count", values.length);
			for (int i = 0; i < values.length; i++) {
				put(key + "." + i, values[i]);
			}
		}
	}

	/** Reads values under a key prefix; a bad value throws IllegalArgumentException naming its key. */
	private static final class In {
		final Map<String, String> map;
		final String prefix;

		In(Map<String, String> map, String prefix) {
			this.map = map;
			this.prefix = prefix;
		}

		In sub(String key) {
			return new In(map, prefix + key + ".");
		}

		boolean has(String key) {
			return map.containsKey(prefix + key);
		}

		String get(String key) {
			return map.get(prefix + key);
		}

		String required(String key) {
			String value = get(key);
			if (value == null) {
				throw new IllegalArgumentException("Missing " + prefix + key);
			}
			return value;
		}

		/** null when absent or empty. */
		Integer integer(String key) {
			return number(key, Integer::valueOf);
		}

		/** null when absent or empty. */
		Long longValue(String key) {
			return number(key, Long::valueOf);
		}

		private <T> T number(String key, Function<String, T> parse) {
			String value = get(key);
			if (value == null || value.trim().isEmpty()) {
				return null;
			}
			try {
				return parse.apply(value.trim());
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Not a number: " + prefix + key + "=" + value, e);
			}
		}

		int integer(String key, int absent) {
			Integer value = integer(key);
			return value == null ? absent : value.intValue();
		}

		boolean bool(String key, boolean absent) {
			String value = get(key);
			if (value == null) {
				return absent;
			}
			if ("true".equalsIgnoreCase(value.trim())) {
				return true;
			}
			if ("false".equalsIgnoreCase(value.trim())) {
				return false;
			}
			throw new IllegalArgumentException("Not true/false: " + prefix + key + "=" + value);
		}

		URL url(String key) {
			String value = required(key);
			try {
				return new URL(value);
			} catch (MalformedURLException e) {
				throw new IllegalArgumentException("Not a URL: " + prefix + key + "=" + value, e);
			}
		}

		int count(String key) {
			int count = integer(key + ".count", 0);
			if (count < 0) {
				throw new IllegalArgumentException("Negative " + prefix + key + ".count");
			}
			return count;
		}

		String[] array(String key) {
			String[] values = new String[count(key)];
			for (int i = 0; i < values.length; i++) {
				values[i] = required(key + "." + i);
			}
			return values;
		}
	}
}
