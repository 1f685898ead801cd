// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.core.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.htmlparser.jericho.Config;
import net.htmlparser.jericho.LoggerProvider;
import net.htmlparser.jericho.Source;
import net.htmlparser.jericho.StartTag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.event.job.JobEvent;
import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig;
import de.phleisch.app.itsucks.filter.download.http.impl.CookieFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.HttpAuthenticationFilter;
import de.phleisch.app.itsucks.filter.download.impl.ContentFilter;
import de.phleisch.app.itsucks.filter.download.impl.DownloadJobFilter;
import de.phleisch.app.itsucks.filter.download.impl.FileSizeFilter;
import de.phleisch.app.itsucks.filter.download.impl.MaxLinksToFollowFilter;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter;
import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;
import de.phleisch.app.itsucks.filter.download.impl.TimeLimitFilter;
import de.phleisch.app.itsucks.io.http.impl.Cookie;
import de.phleisch.app.itsucks.io.http.impl.HttpAuthenticationCredentials;
import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverConfiguration;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.Action;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.ResponseCodeRange;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManager;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * One run of a dispatcher: downloads a job over HTTP, saves it below the job's save folder
 * (savePath/host/path, "index.html" for a folder), and offers the links of an HTML page as new
 * jobs through the package's filters. Holds what a run counts: start time, links followed, URLs
 * seen, connections per host, bytes for the bandwidth limit.
 */
class DownloadRun {

	private static final Log LOG = LogFactory.getLog(DownloadRun.class);

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	private static final int MAX_REDIRECTS = 5;
	private static final int MAX_TEXT = 5 * 1024 * 1024;
	private static final long DEFAULT_RETRY_WAIT = 1000;

	/** Link attributes by tag. */
	private static final String[][] LINKS = { { "a", "href" }, { "area", "href" }, { "link", "href" },
			{ "img", "src" }, { "script", "src" }, { "frame", "src" }, { "iframe", "src" }, { "embed", "src" } };

	static {
		Config.LoggerProvider = LoggerProvider.DISABLED;
	}

	private final DispatcherThread dispatcher;
	private final JobManager jobManager;
	private final HttpRetrieverConfiguration config;
	private final long startTime = System.currentTimeMillis();
	private final Set<String> seenUrls = Collections.synchronizedSet(new HashSet<String>());
	private final Set<String> rootHosts = new HashSet<String>();
	private final AtomicInteger linksFollowed = new AtomicInteger();
	private final ConcurrentHashMap<String, Semaphore> hostSlots = new ConcurrentHashMap<String, Semaphore>();
	private final Set<HttpURLConnection> connections = Collections.synchronizedSet(new HashSet<HttpURLConnection>());
	private long bytesThisRun;

	private final DownloadJobFilter downloadFilter;
	private final FileSizeFilter sizeFilter;
	private final MaxLinksToFollowFilter maxLinksFilter;
	private final TimeLimitFilter timeLimitFilter;
	private final RegExpJobFilter regExpFilter;
	private final ContentFilter contentFilter;
	private final CookieFilter cookieFilter;
	private final HttpAuthenticationFilter authenticationFilter;
	private final ChangeHttpResponseCodeBehaviourFilter responseCodeFilter;

	DownloadRun(DispatcherThread dispatcher, HttpRetrieverConfiguration config) {
		this.dispatcher = dispatcher;
		this.jobManager = dispatcher.getJobManager();
		this.config = config;
		List<JobFilter> filters = jobManager.getFilters();
		downloadFilter = filter(filters, DownloadJobFilter.class);
		sizeFilter = filter(filters, FileSizeFilter.class);
		maxLinksFilter = filter(filters, MaxLinksToFollowFilter.class);
		timeLimitFilter = filter(filters, TimeLimitFilter.class);
		regExpFilter = filter(filters, RegExpJobFilter.class);
		contentFilter = filter(filters, ContentFilter.class);
		cookieFilter = filter(filters, CookieFilter.class);
		authenticationFilter = filter(filters, HttpAuthenticationFilter.class);
		responseCodeFilter = filter(filters, ChangeHttpResponseCodeBehaviourFilter.class);
		for (Job job : jobManager.getJobList().getContent()) {
			if (job instanceof UrlDownloadJob && ((UrlDownloadJob) job).getUrl() != null) {
				URL url = ((UrlDownloadJob) job).getUrl();
				seenUrls.add(url.toExternalForm());
				rootHosts.add(domain(url.getHost()));
			}
		}
	}

	private static <T> T filter(List<JobFilter> filters, Class<T> type) {
		for (JobFilter filter : filters) {
			if (type.isInstance(filter)) {
				return type.cast(filter);
			}
		}
		return null;
	}

	/** Whether the package's time limit has passed since the run started. */
	boolean isTimeLimitReached() {
		return timeLimitFilter != null && timeLimitFilter.getTimeLimit() >= 0
				&& System.currentTimeMillis() - startTime >= timeLimitFilter.getTimeLimit() * 1000;
	}

	/** Breaks the connections of the downloads in flight (on stop). */
	void abort() {
		synchronized (connections) {
			for (HttpURLConnection c : connections) {
				c.disconnect();
			}
		}
	}

	/**
	 * Downloads a job to its end state: FINISHED, IGNORED, ERROR, or REOPEN to be taken again
	 * after a retryable failure; a job cut off by stop() is OPEN again.
	 */
	void process(UrlDownloadJob job) {
		job.setState(Job.STATE_IN_PROGRESS);
		Long retryWait;
		try {
			retryWait = fetch(job);
		} catch (StoppedException e) {
			reopen(job);
			return;
		} catch (IOException e) {
			if (dispatcher.isStopRequested()) {
				reopen(job);
				return;
			}
			LOG.info("Download of " + job.getUrl() + " failed: " + e);
			retryWait = DEFAULT_RETRY_WAIT;
		}
		if (retryWait == null) {
			return;
		}
		if (job.getRetryCount() >= job.getMaxRetryCount()) {
			job.setState(Job.STATE_ERROR);
			return;
		}
		job.setRetryCount(job.getRetryCount() + 1);
		job.setState(Job.STATE_RETRY);
		if (!dispatcher.sleepUnlessStopped(retryWait.longValue())) {
			reopen(job);
			return;
		}
		job.setState(Job.STATE_REOPEN);
	}

	private static void reopen(UrlDownloadJob job) {
		job.setProgress(-1);
		job.setBytesDownloaded(-1);
		job.setState(Job.STATE_OPEN);
	}

	/** Downloads the job once; null when it reached its end state, else the wait before a retry. */
	private Long fetch(UrlDownloadJob job) throws IOException {
		String host = job.getUrl().getHost().toLowerCase(Locale.ENGLISH);
		Semaphore slot = hostSlot(host);
		if (slot != null) {
			try {
				while (!slot.tryAcquire(200, TimeUnit.MILLISECONDS)) {
					checkStop();
				}
			} catch (InterruptedException e) {
				throw new StoppedException();
			}
		}
		try {
			return fetchWithSlot(job, host);
		} finally {
			if (slot != null) {
				slot.release();
			}
		}
	}

	private Long fetchWithSlot(UrlDownloadJob job, String host) throws IOException {
		File target = isSaved(job) ? targetFile(job) : null;
		File part = target == null ? null : new File(target.getPath() + ".part");
		long resumeFrom = part != null && job.isTryResume() && part.isFile() ? part.length() : 0;

		URL url = job.getUrl();
		HttpURLConnection c = null;
		try {
			int code = -1;
			for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
				disconnect(c);
				c = open(url, job, resumeFrom);
				code = c.getResponseCode();
				String location = c.getHeaderField("Location");
				if (code < 300 || code > 399 || code == 304 || location == null || hop == MAX_REDIRECTS) {
					break;
				}
				url = new URL(url, location);
			}
			String contentType = c.getContentType();
			long length = c.getContentLengthLong();
			job.setMetadata(new HttpMetadata(c.getHeaderFields(), contentType, encoding(c), length));

			if (code == 416 && resumeFrom > 0) {
				// The part already holds the whole file.
				return finish(job, part, target, url, null, contentType);
			}
			ResponseCodeRange range = configuredRange(host, code);
			Action action = range != null ? range.getAction() : defaultAction(code);
			if (action == Action.FAILED) {
				job.setState(Job.STATE_ERROR);
				return null;
			}
			if (action == Action.FAILED_BUT_RETRYABLE) {
				Long wait = range == null ? null : range.getTimeToWaitBetweenRetry();
				return wait == null ? DEFAULT_RETRY_WAIT : wait;
			}
			boolean html = isHtml(contentType);
			if (sizeFilter != null && !html && !sizeFilter.accepts(length)) {
				job.setState(Job.STATE_IGNORED);
				return null;
			}

			boolean append = code == 206 && resumeFrom > 0;
			long done = append ? resumeFrom : 0;
			long total = length < 0 ? -1 : length + done;
			boolean keepText = html || (contentFilter != null && isText(contentType));
			ByteArrayOutputStream text = keepText ? new ByteArrayOutputStream() : null;
			InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
			OutputStream out = null;
			try {
				if (part != null) {
					part.getParentFile().mkdirs();
					out = new FileOutputStream(part, append);
				}
				job.setBytesDownloaded(done);
				byte[] buffer = new byte[16384];
				int n;
				while (in != null && (n = in.read(buffer)) != -1) {
					dispatcher.waitWhilePaused();
					checkStop();
					if (out != null) {
						out.write(buffer, 0, n);
					}
					if (text != null && text.size() < MAX_TEXT) {
						text.write(buffer, 0, n);
					}
					done += n;
					job.setBytesDownloaded(done);
					if (total > 0) {
						job.setProgress(Math.min(1f, (float) done / total));
					}
					throttle(n);
				}
			} finally {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			}
			return finish(job, part, target, url, text == null ? null : decode(text.toByteArray(), contentType), contentType);
		} catch (StoppedException e) {
			if (part != null && !job.isTryResume()) {
				part.delete();
			}
			throw e;
		} finally {
			disconnect(c);
		}
	}

	/** Content filter, saving, the links of an HTML page, then FINISHED. */
	private Long finish(UrlDownloadJob job, File part, File target, URL finalUrl, String text, String contentType) throws IOException {
		if (text != null && contentFilter != null && isText(contentType) && !accepted(contentFilter.getContentFilterConfigList(), text)) {
			if (part != null) {
				part.delete();
			}
			job.setState(Job.STATE_IGNORED);
			return null;
		}
		if (part != null) {
			Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			job.setFileLocation(target.getAbsolutePath());
		}
		// The links are in the job list before the job is FINISHED.
		if (text != null && isHtml(contentType) && followsLinksOf(job)) {
			for (URL link : links(text, finalUrl)) {
				offer(job, link);
			}
		}
		job.setProgress(1f);
		job.setState(Job.STATE_FINISHED);
		if (jobManager.getConfiguration().isDropFinishedJobs()) {
			jobManager.getJobList().remove(job);
			dropped(job);
		}
		return null;
	}

	private HttpURLConnection open(URL url, UrlDownloadJob job, long resumeFrom) throws IOException {
		if (!"http".equalsIgnoreCase(url.getProtocol()) && !"https".equalsIgnoreCase(url.getProtocol())) {
			throw new MalformedURLException("Not an HTTP URL: " + url);
		}
		Proxy proxy = Proxy.NO_PROXY;
		if (config.isProxyEnabled() && config.getProxyServer() != null && !config.getProxyServer().trim().isEmpty()) {
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(config.getProxyServer().trim(), config.getProxyPort()));
		}
		checkStop();
		HttpURLConnection c = (HttpURLConnection) url.openConnection(proxy);
		connections.add(c);
		c.setInstanceFollowRedirects(false);
		c.setConnectTimeout(CONNECT_TIMEOUT);
		c.setReadTimeout(READ_TIMEOUT);
		if (config.getUserAgent() != null && !config.getUserAgent().trim().isEmpty()) {
			c.setRequestProperty("User-Agent", config.getUserAgent());
		}
		if (config.isSendReferer() && job.getParent() instanceof UrlDownloadJob) {
			c.setRequestProperty("Referer", ((UrlDownloadJob) job.getParent()).getUrl().toExternalForm());
		}
		if (proxy != Proxy.NO_PROXY && config.isProxyAuthenticationEnabled()) {
			c.setRequestProperty("Proxy-Authorization", basic(config.getProxyUser(), config.getProxyPassword()));
		}
		String cookies = cookieHeader(url);
		if (cookies != null) {
			c.setRequestProperty("Cookie", cookies);
		}
		HttpAuthenticationCredentials credentials = credentials(url.getHost());
		if (credentials != null) {
			c.setRequestProperty("Authorization", basic(credentials.getUser(), credentials.getPassword()));
		}
		if (resumeFrom > 0) {
			c.setRequestProperty("Range", "bytes=" + resumeFrom + "-");
		}
		return c;
	}

	private void disconnect(HttpURLConnection c) {
		if (c != null) {
			connections.remove(c);
			c.disconnect();
		}
	}

	private void checkStop() {
		if (dispatcher.isStopRequested()) {
			throw new StoppedException();
		}
	}

	private Semaphore hostSlot(String host) {
		Integer max = config.getMaxConnectionsPerServer();
		if (max == null || max.intValue() <= 0) {
			return null;
		}
		Semaphore slot = hostSlots.get(host);
		if (slot == null) {
			hostSlots.putIfAbsent(host, new Semaphore(max.intValue()));
			slot = hostSlots.get(host);
		}
		return slot;
	}

	/** Waits as long as the bandwidth limit (bytes per second over the run's unpaused time) asks. */
	private void throttle(int bytes) {
		Integer limit = config.getBandwidthLimit();
		if (limit == null || limit.intValue() <= 0) {
			return;
		}
		long due;
		synchronized (this) {
			bytesThisRun += bytes;
			due = startTime + dispatcher.getPausedMillis() + bytesThisRun * 1000 / limit.intValue() - System.currentTimeMillis();
		}
		if (due > 0 && !dispatcher.sleepUnlessStopped(due)) {
			throw new StoppedException();
		}
	}

	private ResponseCodeRange configuredRange(String host, int code) {
		if (responseCodeFilter == null) {
			return null;
		}
		for (HttpResponseCodeBehaviourHostConfig hostConfig : responseCodeFilter.getConfigList()) {
			if (matchesRegexp(hostConfig.getHostnameRegexp(), host)) {
				for (ResponseCodeRange range : hostConfig.getResponseCodeBehaviour().getConfigurationList()) {
					if (range.getResponseCodeFrom() <= code && code <= range.getResponseCodeTo()) {
						return range;
					}
				}
			}
		}
		return null;
	}

	/** 2xx ok; 408, 429 and 5xx may be retried; anything else failed. */
	private static Action defaultAction(int code) {
		if (code >= 200 && code < 300) {
			return Action.OK;
		}
		if (code == 408 || code == 429 || code >= 500) {
			return Action.FAILED_BUT_RETRYABLE;
		}
		return Action.FAILED;
	}

	private static boolean matchesRegexp(String regexp, String text) {
		if (regexp == null) {
			return false;
		}
		try {
			return Pattern.compile(regexp, Pattern.CASE_INSENSITIVE).matcher(text).matches();
		} catch (PatternSyntaxException e) {
			return false;
		}
	}

	private String cookieHeader(URL url) {
		if (cookieFilter == null) {
			return null;
		}
		String host = url.getHost().toLowerCase(Locale.ENGLISH);
		String path = url.getPath().isEmpty() ? "/" : url.getPath();
		StringBuilder header = new StringBuilder();
		for (Cookie cookie : cookieFilter.getCookies()) {
			String domain = cookie.getDomain() == null ? "" : cookie.getDomain().trim().toLowerCase(Locale.ENGLISH);
			if (domain.startsWith(".")) {
				domain = domain.substring(1);
			}
			String cookiePath = cookie.getPath() == null || cookie.getPath().isEmpty() ? "/" : cookie.getPath();
			if ((domain.isEmpty() || host.equals(domain) || host.endsWith("." + domain)) && path.startsWith(cookiePath)
					&& cookie.getName() != null) {
				if (header.length() > 0) {
					header.append("; ");
				}
				header.append(cookie.getName()).append('=').append(cookie.getValue() == null ? "" : cookie.getValue());
			}
		}
		return header.length() == 0 ? null : header.toString();
	}

	private HttpAuthenticationCredentials credentials(String host) {
		if (authenticationFilter == null) {
			return null;
		}
		for (HttpAuthenticationCredentials credentials : authenticationFilter.getCredentials()) {
			if (credentials.getHost() != null
					&& (credentials.getHost().equalsIgnoreCase(host) || matchesRegexp(credentials.getHost(), host))) {
				return credentials;
			}
		}
		return null;
	}

	private static String basic(String user, String password) {
		String pair = (user == null ? "" : user) + ":" + (password == null ? "" : password);
		return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
	}

	/** Whether the job's file is written to disk (see DownloadJobFilter.isDontStdAnyhing). */
	private boolean isSaved(UrlDownloadJob job) {
		if (job.getSavePath() == null) {
			return false;
		}
		if (downloadFilter == null || downloadFilter.isDontStdAnyhing()) {
			return true;
		}
		String url = job.getUrl().toExternalForm();
		for (String regexp : downloadFilter.getSaveToDisk()) {
			try {
				if (Pattern.compile(regexp).matcher(url).find()) {
					return true;
				}
			} catch (PatternSyntaxException e) {
				LOG.warn("Bad save-to-disk regexp " + regexp + ": " + e.getMessage());
			}
		}
		return false;
	}

	/** savePath/host[_port]/path, "index.html" for a folder, the query folded into the name. */
	static File targetFile(UrlDownloadJob job) {
		URL url = job.getUrl();
		File file = new File(job.getSavePath(), safe(url.getHost() + (url.getPort() == -1 ? "" : "_" + url.getPort())));
		String path = url.getPath();
		String[] segments = path.split("/");
		String name = null;
		for (int i = 0; i < segments.length; i++) {
			String segment = segments[i];
			if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
				continue;
			}
			if (i == segments.length - 1 && !path.endsWith("/")) {
				name = safe(segment);
			} else {
				file = new File(file, safe(segment));
			}
		}
		if (name == null) {
			name = "index.html";
		}
		if (url.getQuery() != null && !url.getQuery().isEmpty()) {
			name = name + "_" + safe(url.getQuery());
		}
		return new File(file, name);
	}

	private static String safe(String text) {
		String safe = text.replaceAll("[^A-Za-z0-9._=,+-]", "_");
		return safe.length() > 120 ? safe.substring(0, 120) : safe;
	}

	/** The verdict of the first rule whose regexp is found in the text; true when none is. */
	private static boolean accepted(List<? extends RegExpFilterRule> rules, String text) {
		for (RegExpFilterRule rule : rules) {
			if (rule.getPattern() != null && Pattern.compile(rule.getPattern()).matcher(text).find()) {
				return rule.isAccept();
			}
		}
		return true;
	}

	private boolean followsLinksOf(UrlDownloadJob job) {
		return downloadFilter == null || downloadFilter.getMaxRecursionDepth() < 0
				|| job.getDepth() < downloadFilter.getMaxRecursionDepth();
	}

	/** The http(s) links of a page, resolved against its base, without fragment, each once. */
	static List<URL> links(String html, URL pageUrl) {
		Source source = new Source(html);
		URL base = pageUrl;
		List<URL> links = new ArrayList<URL>();
		Set<String> found = new HashSet<String>();
		for (StartTag tag : source.getAllStartTags()) {
			String name = tag.getName().toLowerCase(Locale.ENGLISH);
			if (name.equals("base") && tag.getAttributeValue("href") != null) {
				try {
					base = new URL(pageUrl, tag.getAttributeValue("href").trim());
				} catch (MalformedURLException e) {
					// keep the page URL as base
				}
				continue;
			}
			for (String[] link : LINKS) {
				String value = link[0].equals(name) ? tag.getAttributeValue(link[1]) : null;
				if (value == null || value.trim().isEmpty()) {
					continue;
				}
				try {
					URL url = new URL(base, value.trim());
					if (url.getRef() != null) {
						String external = url.toExternalForm();
						url = new URL(external.substring(0, external.indexOf('#')));
					}
					String protocol = url.getProtocol().toLowerCase(Locale.ENGLISH);
					if ((protocol.equals("http") || protocol.equals("https")) && found.add(url.toExternalForm())) {
						links.add(url);
					}
				} catch (MalformedURLException e) {
					// not a link to follow
				}
			}
		}
		return links;
	}

	/** Offers a link of a job as a new job: OPEN when the filters accept it, else IGNORED. */
	private void offer(UrlDownloadJob parent, URL url) {
		if (!seenUrls.add(url.toExternalForm())) {
			return;
		}
		UrlDownloadJob child = new UrlDownloadJob(url);
		child.setParent(parent);
		child.setDepth(parent.getDepth() + 1);
		child.setSavePath(parent.getSavePath());
		child.setName(parent.getName());
		child.setMaxRetryCount(parent.getMaxRetryCount());
		child.setTryResume(parent.isTryResume());
		child.setPriority(parent.getPriority());
		if (accepts(child)) {
			child.setState(Job.STATE_OPEN);
		} else {
			child.setState(Job.STATE_IGNORED);
			if (jobManager.getConfiguration().isDropIgnoredJobs()) {
				dropped(child);
				return;
			}
		}
		jobManager.addJob(child);
	}

	/** Hands a job that is not (or no longer) in the job list on to the dispatcher's observers. */
	private void dropped(Job job) {
		dispatcher.getEventManager().fireEvent(new JobEvent(CoreEvents.EVENT_JOB_DROPPED, dispatcher, job));
	}

	/** The filters in order: download rules, regexp rules, time limit, then the link count. */
	private boolean accepts(UrlDownloadJob job) {
		URL url = job.getUrl();
		String host = url.getHost().toLowerCase(Locale.ENGLISH);
		if (downloadFilter != null) {
			int max = downloadFilter.getMaxRecursionDepth();
			if (max >= 0 && job.getDepth() > max) {
				return false;
			}
			URL prefix = downloadFilter.getURLPrefix();
			if (prefix != null && !url.toExternalForm().startsWith(prefix.toExternalForm())) {
				return false;
			}
			String[] hosts = downloadFilter.getAllowedHostNames();
			if (hosts.length > 0) {
				boolean allowed = false;
				for (String regexp : hosts) {
					allowed |= matchesRegexp(regexp, host);
				}
				if (!allowed) {
					return false;
				}
			} else if (downloadFilter.isDontLeaveDomain() && !rootHosts.contains(domain(host))) {
				return false;
			}
		}
		if (regExpFilter != null && !accepted(regExpFilter.getFilterRules(), url.toExternalForm())) {
			return false;
		}
		if (isTimeLimitReached()) {
			return false;
		}
		if (maxLinksFilter != null && maxLinksFilter.getMaxLinksToFollow() >= 0
				&& linksFollowed.incrementAndGet() > maxLinksFilter.getMaxLinksToFollow()) {
			return false;
		}
		return true;
	}

	/** The host without a leading "www.", so www.x.org and x.org are one domain. */
	private static String domain(String host) {
		String domain = host.toLowerCase(Locale.ENGLISH);
		return domain.startsWith("www.") ? domain.substring(4) : domain;
	}

	private static boolean isHtml(String contentType) {
		return contentType != null && (contentType.toLowerCase(Locale.ENGLISH).startsWith("text/html")
				|| contentType.toLowerCase(Locale.ENGLISH).startsWith("application/xhtml"));
	}

	private static boolean isText(String contentType) {
		return contentType != null && (contentType.toLowerCase(Locale.ENGLISH).startsWith("text/") || isHtml(contentType));
	}

	private static String charset(String contentType) {
		if (contentType == null) {
			return null;
		}
		Matcher m = Pattern.compile("charset\\s*=\\s*\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
		return m.find() ? m.group(1) : null;
	}

	private static String encoding(HttpURLConnection c) {
		String charset = charset(c.getContentType());
		return charset != null ? charset : c.getContentEncoding();
	}

	private static String decode(byte[] bytes, String contentType) {
		Charset charset = StandardCharsets.ISO_8859_1;
		String name = charset(contentType);
		try {
			if (name != null) {
				charset = Charset.forName(name);
			}
		} catch (RuntimeException e) {
			// unknown charset: ISO-8859-1 keeps every byte
		}
		return new String(bytes, charset);
	}

	/** A download cut off by stop(). */
	private static class StoppedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
