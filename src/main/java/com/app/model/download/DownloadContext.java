/*
 * Exposes the settings of a SerializableJobPackage as flat getters and setters for settings pages.
 * Each setting lives in one of three stores: the package's jobs, named context parameters, or
 * filters found on the package by their class. Job-level getters read only the first job, while
 * the matching setters write to every job, so every job must be a UrlDownloadJob. Getters never
 * create anything and fall back to fixed defaults when their store is absent. Most setters go
 * through the getXxx(true) helpers, which add a new config or filter on first use, and a few
 * setters remove a filter again to switch a feature off.
 */
package com.app.model.download;

import com.darcyripper.core.session.JobPackageSession;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;
import com.dradavex.util.UrlUtils;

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
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverConfiguration;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManagerConfiguration;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableDispatcherConfiguration;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DownloadContext {
	
	/**
	 * This flag is set only through setSaved and has no tie to the package; the session-backed
	 * subclass answers isSaved from its session instead.
	 */
	private boolean saved = false;
	/**
	 * Kept apart from the package: getId reads the package's own id, while this value is reached
	 * only through setPackageId and getPackageId.
	 */
	private String packageId = null;
	
	/**
	 * Stays null unless setSession is called. It is protected so the session-backed subclass can
	 * assign it in its constructor.
	 */
	protected JobPackageSession session;
	

	/*
	 * 
	 * 	Ctor
	 * 
	 */
	
	public static DownloadContext create(SerializableJobPackage jobPackage){
		return new DownloadContext(jobPackage);
	}
	
	protected DownloadContext(SerializableJobPackage jobPackage){
		// The jobPackage field is declared further down with a null initializer, but field
		// initializers run before this constructor body, so the assignment here is the value that
		// stays.
		this.jobPackage = jobPackage;
	}
	
	/*
	 * 
	 * 		General
	 * 
	 */
	public String getId(){
		// Statistics are looked up under this id in getStatistics.
		return jobPackage.getId();
	}
	
	public String getName(){
		// Reads the first job only and casts it, so a job of another type throws
		// ClassCastException.
		return ((UrlDownloadJob) jobPackage.getFirstJob()).getName();
	}

	public UrlDownloadJob getFirstUrlJob(){
		// Indexes the job list directly, so a package with no jobs fails here.
		return (UrlDownloadJob) jobPackage.getJobs().get(0);
	}
	
	public List getUrls() {
		// Collects the URL of each job in package order; the cast fails if any job is not a
		// UrlDownloadJob.
		List list = new ArrayList();
		for(Iterator i = jobPackage.getJobs().iterator(); i.hasNext();){
			UrlDownloadJob job = (UrlDownloadJob)i.next();
			list.add(job.getUrl());
		}
		return list;
	}
	
	public String getUrlsAsText() {
		List list = getUrls();
		String delemiter = " | ";
		StringBuilder sb = new StringBuilder();
		for (Iterator i = list.iterator(); i.hasNext();) {
			URL url = (URL) i.next();
			sb.append(url.toString()).append(delemiter);
		}
		// A delimiter is appended after each URL and the last one is then cut off. For URLs a and
		// b the builder holds "a | b | " and is trimmed to "a | b". An empty list leaves the
		// builder empty, so the trim is skipped and "" is returned.
		int len = sb.length();
		if(len > 0){
			sb.setLength(len - delemiter.length());
		}
		return sb.toString();
	}


	public String getSavePath(){
		// Shows only the first job's path, while setSavePath writes the same File to every job.
		return ((UrlDownloadJob) jobPackage.getFirstJob()).getSavePath().getAbsolutePath();
	}
	
	public int getWorkerThreads(){
		SerializableDispatcherConfiguration cfg = jobPackage.getDispatcherConfiguration();
		// 0 covers both a missing dispatcher configuration and one whose worker-thread count is
		// unset; the nullable value is unboxed only on the else branch.
		if(cfg == null || cfg.getWorkerThreads() == null){
			return 0;
		}else{
			return cfg.getWorkerThreads();
		}
	}
	
	public void setWorkerThreads(int threads){
		SerializableDispatcherConfiguration cfg = jobPackage.getDispatcherConfiguration();
		if(cfg == null){
			cfg = new SerializableDispatcherConfiguration();
		}
		cfg.setWorkerThreads(threads);
		// Passing cfg back is what attaches a configuration created just above; when one already
		// existed, the same object is set again.
		jobPackage.setDispatcherConfiguration(cfg);
	}
	
	/*
	 * 
	 * 			Job Manager
	 * 
	 */
	public boolean isDropFinishedJobs(){
		// Job-manager settings are stored in the package's context map under the key
		// "JobManagerConfiguration". A missing entry reads as false for both drop flags.
		JobManagerConfiguration jmc = (JobManagerConfiguration) jobPackage.getContextParameter("JobManagerConfiguration");
		return null != jmc && jmc.isDropFinishedJobs();
	}
	
	public void setDropFinishedJobs(boolean dropFinishedJobs){
		JobManagerConfiguration jmc = (JobManagerConfiguration) jobPackage.getContextParameter("JobManagerConfiguration");
		// Created and stored under the same key on first write, so the next getter or setter finds
		// it.
		if(null == jmc){
			jmc = new JobManagerConfiguration();
			jobPackage.putContextParameter("JobManagerConfiguration", jmc);
		}
		jmc.setDropFinishedJobs(dropFinishedJobs);
	}
	
	public boolean isDropIgnoredJobs(){
		JobManagerConfiguration jmc = (JobManagerConfiguration) jobPackage.getContextParameter("JobManagerConfiguration");
		return null != jmc && jmc.isDropIgnoredJobs();
	}
	
	public void setDropIgnoredJobs(boolean dropIgnoredJobs){
		JobManagerConfiguration jmc = (JobManagerConfiguration) jobPackage.getContextParameter("JobManagerConfiguration");
		if(null == jmc){
			jmc = new JobManagerConfiguration();
			jobPackage.putContextParameter("JobManagerConfiguration", jmc);
		}
		jmc.setDropIgnoredJobs(dropIgnoredJobs);
	}

	/*
	 * 
	 * 			Basic download config 
	 * 
	 */
	public void addJob(Job job){
		// Adds the job without applying the job-level settings, so a job added after setSavePath
		// or setMaxRetryCount keeps its own values.
		jobPackage.addJob(job);
	}

	public void setSavePath(File savePath) {
		// Writes to the jobs present at call time; getSavePath reads only the first of them.
		for(Iterator i = jobPackage.getJobs().iterator(); i.hasNext();){
			UrlDownloadJob job = (UrlDownloadJob)i.next();
			job.setSavePath(savePath);
		}
	}

	public int getMaxRetryCount() {
		return ((UrlDownloadJob) jobPackage.getFirstJob()).getMaxRetryCount();
	}

	public void setMaxRetryCount(int maxRetryCount) {
		for(Iterator i = jobPackage.getJobs().iterator(); i.hasNext();){
			UrlDownloadJob job = (UrlDownloadJob)i.next();
			job.setMaxRetryCount(maxRetryCount);
		}
	}
	
	/*
	 * 
	 * 				Retriever config
	 * 
	 */
	public int getMaxConnectionsPerServer() {
		// Retriever settings sit in the context map under "HttpRetrieverConfiguration". The
		// getters read it without creating it and return defaults: -1 for an unset connection or
		// bandwidth limit, false for flags and null for strings.
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc || null == hrc.getMaxConnectionsPerServer()){
			return -1;
		}else{
			return hrc.getMaxConnectionsPerServer();
		}
	}

	public void setMaxConnectionsPerServer(int maxConnectionsPerServer) {
		// Every retriever setter goes through getHttpRetrieverConfiguration(true), so the first
		// write creates the configuration and stores it in the context map.
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setMaxConnectionsPerServer(maxConnectionsPerServer);
	}

	public boolean isSendReferer() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return false;
		}else{
			return hrc.isSendReferer();
		}
	}

	public void setSendReferer(boolean sendReferer) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setSendReferer(sendReferer);
	}

	public boolean isProxyEnabled() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return false;
		}else{
			return hrc.isProxyEnabled();
		}
	}

	public void setProxyEnabled(boolean proxyEnabled) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setProxyEnabled(proxyEnabled);
	}

	public String getProxyServer() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return null;
		}else{
			return hrc.getProxyServer();
		}
	}

	public void setProxyServer(String proxyServer) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setProxyServer(proxyServer);
	}

	public int getProxyPort() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			// 80 applies only when no configuration exists at all; once one is stored, that
			// configuration's own port is returned.
			return 80;
		}else{
			return hrc.getProxyPort();
		}
	}

	public void setProxyPort(int proxyPort) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setProxyPort(proxyPort);
	}

	public boolean isProxyAuthenticationEnabled() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return false;
		}else{
			return hrc.isProxyAuthenticationEnabled();
		}
	}

	public void setProxyAuthenticationEnabled(boolean proxyAuthenticationEnabled) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setProxyAuthenticationEnabled(proxyAuthenticationEnabled);
	}

	public String getProxyUser() {		
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return null;
		}else{
			return hrc.getProxyUser();
		}
	}

	public void setProxyUser(String proxyUser) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setProxyUser(proxyUser);
	}

	public String getProxyPassword() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return null;
		}else{
			return hrc.getProxyPassword();
		}
	}

	public void setProxyPassword(String proxyPassword) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setProxyPassword(proxyPassword);
	}

	public String getUserAgent() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		if(null == hrc){
			return null;
		}else{
			return hrc.getUserAgent();
		}		
	}

	public void setUserAgent(String userAgent) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setUserAgent(userAgent);
	}

	public int getBandwidthLimit() {
		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");
		// Both a missing configuration and an unset limit map to -1, as in
		// getMaxConnectionsPerServer.
		if(null == hrc || null == hrc.getBandwidthLimit()){
			return -1;
		}else{
			return hrc.getBandwidthLimit();
		}
	}

	public void setBandwidthLimit(int bandwidthLimit) {
		HttpRetrieverConfiguration hrc = getHttpRetrieverConfiguration(true);
		hrc.setBandwidthLimit(bandwidthLimit);
	}

	public boolean isTryResume() {
		return ((UrlDownloadJob) jobPackage.getFirstJob()) .isTryResume();
	}

	public void setTryResume(boolean tryResume) {
		for(Iterator i = jobPackage.getJobs().iterator(); i.hasNext();){
			UrlDownloadJob job = (UrlDownloadJob)i.next();
			job.setTryResume(tryResume);
		}
	}

	/*
	 * 	
	 * 			Http credentials
	 * 
	 */
	
	public List getAuthenticationCredentials() {
		// Returns null rather than an empty list when the package has no authentication filter.
		HttpAuthenticationFilter haf = (HttpAuthenticationFilter) jobPackage.getFilterByType(HttpAuthenticationFilter.class);
		if(null == haf){
			return null;
		}else{
			return haf.getCredentials();
		}		
	}

	public void setAuthenticationCredentials(List credentials) {
		// Replaces what the package held: the old filter is dropped first. A null or empty list
		// then returns without adding an authentication filter. Cookies and response-code configs
		// behave the same way.
		HttpAuthenticationFilter old = getHttpAuthenticationFilter(false);
		if(null != old){
			jobPackage.removeFilter(old);
		}
		if(null == credentials || credentials.isEmpty()){
			return;
		}else{
			// Created through the helper, so the new filter is added to the package before the
			// credentials are put into it.
			HttpAuthenticationFilter haf = getHttpAuthenticationFilter(true);
			haf.addCredentialsSet(credentials);
		}
	}
	
	/*
	 * 
	 * 				Cookies
	 * 
	 */
	public List getCookies(){
		CookieFilter cf = (CookieFilter) jobPackage.getFilterByType(CookieFilter.class);
		if(null == cf){
			return null;
		}else{
			return cf.getCookies();
		}
	}
	
	public void setCookies(List cookies){
		CookieFilter old = getCookieFilter(false);
		if(null != old){
			jobPackage.removeFilter(old);
		}
		if(null == cookies || cookies.isEmpty()){
			return;
		}else{
			CookieFilter cf = getCookieFilter(true);
			cf.addCookies(cookies);
		}
	}
	
	/*
	 * 
	 * 			HTTP response code 
	 * 
	 */
	public List getResponseCodeConfigs(){
		ChangeHttpResponseCodeBehaviourFilter chrcbf = (ChangeHttpResponseCodeBehaviourFilter) jobPackage.getFilterByType(ChangeHttpResponseCodeBehaviourFilter.class);
		if(null == chrcbf){
			return null;
		}else{
			return chrcbf.getConfigList();
		}
	}
	
	public void setResponseCodeConfigs(List responseCodeConfigs) {
		ChangeHttpResponseCodeBehaviourFilter old = getChangeHttpResponseCodeBehaviourFilter(false);
		if(null != old){
			jobPackage.removeFilter(old);
		}
		if(null == responseCodeConfigs || responseCodeConfigs.isEmpty()){
			return;
		}else{
			ChangeHttpResponseCodeBehaviourFilter chrcbf = getChangeHttpResponseCodeBehaviourFilter(true);
			// Each entry must be an HttpResponseCodeBehaviourHostConfig; the entries are added one
			// at a time in list order.
			for (Iterator i = responseCodeConfigs.iterator(); i.hasNext();) {
				HttpResponseCodeBehaviourHostConfig hostConfig = (HttpResponseCodeBehaviourHostConfig) i.next();
				chrcbf.addConfig(hostConfig);
			}			
		}
	}
	
	public int getMaxLinksToFollow(){
		MaxLinksToFollowFilter mltff = (MaxLinksToFollowFilter)jobPackage.getFilterByType(MaxLinksToFollowFilter.class);
		if(null == mltff){
			// -1 means the package has no link-limit filter.
			return -1;
		}else{
			return mltff.getMaxLinksToFollow();
		}
	}
	
	public void setMaxLinksToFollow(int maxLinksToFollow){
		// The filter is created first even when it is removed right after. Any value below -1,
		// such as -2, removes it, and getMaxLinksToFollow then reports -1. The value -1 itself is
		// stored in a filter that stays.
		MaxLinksToFollowFilter mltff = getMaxLinksToFollowFilter(true);
		if(maxLinksToFollow < -1){
			jobPackage.removeFilter(mltff);
		}else{
			mltff.setMaxLinksToFollow(maxLinksToFollow);
		}
	}
	
	public String getTimeLimitAsText(){
		TimeLimitFilter tlf = (TimeLimitFilter) jobPackage.getFilterByType(TimeLimitFilter.class);
		if(null == tlf){
			// "-1" as text marks an absent time limit, matching the -1 used by the numeric
			// getters.
			return "-1";
		}else{
			return tlf.getTimeLimitAsText();
		}
	}
	
	public void setTimeLimitAsText(String timeLimitAsText){
		TimeLimitFilter tlf = getTimeLimitFilter(true);
		tlf.setTimeLimitAsText(timeLimitAsText);
		// The filter parses the text itself; a negative parsed limit removes the filter again, so
		// no time-limit filter stays behind.
		if(tlf.getTimeLimit() < 0){
			jobPackage.removeFilter(tlf);
		}
	}
	
	/*
	 * 
	 * 		Download Job Filter
	 * 
	 */
	public int getMaxRecursionDepth(){
		DownloadJobFilter djf = (DownloadJobFilter)jobPackage.getFilterByType(DownloadJobFilter.class);
		if(null == djf){
			// -1 when no DownloadJobFilter exists; setMaxRecursionDepth creates one.
			return -1;
		}else{
			return djf.getMaxRecursionDepth();
		}		
	}
	
	public void setMaxRecursionDepth(int maxRecursionDepth){
		DownloadJobFilter djf = getDownloadJobFilter(true);
		djf.setMaxRecursionDepth(maxRecursionDepth);
	}
	
	public String getUrlPrefix(){
		DownloadJobFilter djf = (DownloadJobFilter)jobPackage.getFilterByType(DownloadJobFilter.class);
		if(null == djf){
			return null;
		}else{
			// A missing filter and a filter without a prefix both give null; otherwise the prefix
			// URL's external form is returned.
			if(null == djf.getURLPrefix()){
				return null;
			}else{
				return djf.getURLPrefix().toExternalForm();
			}
		}
	}
	
	public void setUrlPrefix(String urlPrefix){
		DownloadJobFilter djf = getDownloadJobFilter(true);
		if(null == urlPrefix){
			djf.setURLPrefix(null);
		}
		
		// A MalformedURLException is swallowed by the empty catch, so text that fails to parse
		// leaves the filter's earlier prefix unchanged.
		try {
			djf.setURLPrefix(new URL(urlPrefix));
		} catch (MalformedURLException e) {
		}
	}
	
	
	public boolean isDontLeaveDomain(){
		DownloadJobFilter djf = getDownloadJobFilter(false);
		// Unlike the numeric getters, this and isDontStdAnything report true when no
		// DownloadJobFilter exists.
		if(null == djf){
			return true;
		}else{
			return djf.isDontLeaveDomain();
		}
	}
	
	public void setDontLeaveDomain(boolean dontLeaveDomain){
		DownloadJobFilter djf = getDownloadJobFilter(true);
		djf.setDontLeaveDomain(dontLeaveDomain);
	}
	
	public boolean isDontStdAnything(){
		DownloadJobFilter djf = getDownloadJobFilter(false);
		if(null == djf){
			return true;
		}else{
			return djf.isDontStdAnyhing();
		}
	}
	
	public void setDontStdAnything(boolean dontStdAnything){
		DownloadJobFilter djf = getDownloadJobFilter(true);
		djf.setDontStdAnyhing(dontStdAnything);
	}
	
	public String[] getAllowedHostNames(){
		DownloadJobFilter djf = getDownloadJobFilter(false);
		if(null == djf){
			return null;
		}else{
			return djf.getAllowedHostNames();
		}
	}
	
	public void setAllowedHostNames(String[] allowedHostNames){
		DownloadJobFilter djf = getDownloadJobFilter(true);
		// The filter is created before this check, so isDontLeaveDomain reads that filter's own
		// flag, not the true default for a missing filter. When the flag is set, the argument is
		// ignored and the allowed hosts become the patterns UrlUtils derives from the domains of
		// the package's URLs. Otherwise the given array is passed on.
		if(isDontLeaveDomain()){
			Set rex = UrlUtils.getRegExpFromURLDomain(getUrls());
			djf.setAllowedHostNames((String[]) rex.toArray(new String[rex.size()]));
		}else{
			djf.setAllowedHostNames(allowedHostNames);
		}
	}

	public String[] getSaveToDisk(){
		DownloadJobFilter djf = (DownloadJobFilter)jobPackage.getFilterByType(DownloadJobFilter.class);
		if(null == djf){
			return null;
		}else{
			return djf.getSaveToDisk();
		}
	}
	
	public void setSaveToDisk(String[] saveToDisk){
		DownloadJobFilter djf = getDownloadJobFilter(true);
		djf.setSaveToDisk(saveToDisk);		
	}
	
	/*
	 * 
	 * 	 	FileSizeFilter
	 * 
	 */
	public boolean hasFileSizeFilter(){
		FileSizeFilter fsf = (FileSizeFilter)jobPackage.getFilterByType(FileSizeFilter.class);
		// Presence of the filter is the on/off switch; there is no separate enabled flag.
		return null != fsf;
	}
	
	public void setFileSizeFilterEnabled(boolean enabled){
		// With true, a filter is made sure to exist. With false, one is created if needed and then
		// removed, so the package ends with no size filter either way.
		FileSizeFilter fsf = getFileSizeFilter(true);
		if(!enabled){
			jobPackage.removeFilter(fsf);
		}
	}
	
	public String getMinSizeAsText(){
		FileSizeFilter fsf = (FileSizeFilter)jobPackage.getFilterByType(FileSizeFilter.class);
		if(null == fsf){
			// "-1" again stands for a missing filter.
			return "-1";
		}else{
			return fsf.getMinSizeAsText();
		}
	}
	
	public void setMinSizeAsText(String minSizeAsText){
		// Setting a size limit creates the filter when absent, which hasFileSizeFilter then
		// reports as enabled.
		FileSizeFilter fsf = getFileSizeFilter(true);
		fsf.setMinSizeAsText(minSizeAsText);
	}
	
	public String getMaxSizeAsText(){
		FileSizeFilter fsf = (FileSizeFilter)jobPackage.getFilterByType(FileSizeFilter.class);
		if(null == fsf){
			return "-1";
		}else{
			return fsf.getMaxSizeAsText();
		}
	}
	
	public void setMaxSizeAsText(String maxSizeAsText){
		FileSizeFilter fsf = getFileSizeFilter(true);
		fsf.setMaxSizeAsText(maxSizeAsText);
	}
	
	public boolean isAcceptWhenLengthNotSet(){
		FileSizeFilter fsf = (FileSizeFilter)jobPackage.getFilterByType(FileSizeFilter.class);
		if(null == fsf){
			return false;
		}else{
			return fsf.isAcceptWhenLengthNotSet();
		}
	}
	
	public void setAcceptWhenLengthNotSet(boolean acceptWhenLengthNotSet){
		FileSizeFilter fsf = getFileSizeFilter(true);
		fsf.setAcceptWhenLengthNotSet(acceptWhenLengthNotSet);
	}
	
	/*
	 * 
	 * 		RegExpJobFilter
	 * 
	 */
	public List getFilterRules(){
		RegExpJobFilter regExp = (RegExpJobFilter)jobPackage.getFilterByType(RegExpJobFilter.class);
		if(null == regExp){
			return null;
		}else{
			return regExp.getFilterRules();
		}
	}
	
	public void addFilterRules(List filterRules){
		RegExpJobFilter regExp = (RegExpJobFilter)jobPackage.getFilterByType(RegExpJobFilter.class);
		
		// Appends to any existing rules rather than replacing them. The list must not be null, and
		// an empty list adds nothing and creates no filter.
		int size = filterRules.size();
		if(size > 0){
			if(null == regExp){
				regExp = new RegExpJobFilter();
				jobPackage.addFilter(regExp);
			}
			for(int i = 0; i < size; i++){
				// Each element is cast to RegExpFilterRule.
				regExp.addFilterRule((RegExpFilterRule)filterRules.get(i));
			}
		}
	}
	
	/*
	 * 
	 * 	ContentFilter
	 * 
	 */
	public List getContentFilterConfigs(){
		ContentFilter cf = (ContentFilter) jobPackage.getFilterByType(ContentFilter.class);
		if(null == cf){
			return null;
		}else{
			return cf.getContentFilterConfigList();
		}
	}
	
	public void addContentFilterConfigs(List contentFilterConfigs){
		ContentFilter cf = (ContentFilter) jobPackage.getFilterByType(ContentFilter.class);
		
		// Same pattern as addFilterRules: the ContentFilter is created only when at least one
		// config is given, and the configs are appended.
		int size = contentFilterConfigs.size();
		if(size > 0){
			if(null == cf){
				cf = new ContentFilter();
				jobPackage.addFilter(cf);
			}
			for(int i = 0; i < size; i++){
				cf.addContentFilterConfig((ContentFilterConfig)contentFilterConfigs.get(i));
			}
		}
	}
	
	
	/*
	 * 
	 * 			Properties
	 * 
	 */
	private SerializableJobPackage jobPackage = null;

	public SerializableJobPackage getJobPackage() {
		return jobPackage;
	}

	public void setJobPackage(SerializableJobPackage jobPackage) {
		// Swaps the package that every accessor above reads and writes; settings held by the old
		// package are not carried over.
		this.jobPackage = jobPackage;
	}
	
	public boolean isSaved(){
		return this.saved;
	}
	
	public void setSaved(boolean saved){
		this.saved = saved;
	}
	
	/*
	 * 
	 * 			Helpers
	 * 
	 */
	public HttpRetrieverConfiguration getHttpRetrieverConfiguration(boolean create){
 		// With create false this may return null. The retriever getters do the same lookup inline
 		// and apply their defaults.
 		HttpRetrieverConfiguration hrc = (HttpRetrieverConfiguration) jobPackage.getContextParameter("HttpRetrieverConfiguration");		
		if(create && null == hrc){
			hrc = new HttpRetrieverConfiguration();
			jobPackage.putContextParameter("HttpRetrieverConfiguration", hrc);			
		}
		return hrc;
	}
	
	public HttpAuthenticationFilter getHttpAuthenticationFilter(boolean create) {
		// All the filter helpers below share this shape: find the filter by class and, with create
		// true, add a new one to the package when none is found, returning the filter either way.
		HttpAuthenticationFilter haf = (HttpAuthenticationFilter) jobPackage.getFilterByType(HttpAuthenticationFilter.class);
		if(create && null == haf){
			haf = new HttpAuthenticationFilter();	
			jobPackage.addFilter(haf);
		}
		return haf;
	}	
	public CookieFilter getCookieFilter(boolean create){
		CookieFilter cf = (CookieFilter) jobPackage.getFilterByType(CookieFilter.class);
		if(create && null == cf){
			cf = new CookieFilter();
			jobPackage.addFilter(cf);			
		}
		return cf;
	}
	public ChangeHttpResponseCodeBehaviourFilter getChangeHttpResponseCodeBehaviourFilter(boolean create){
		ChangeHttpResponseCodeBehaviourFilter chrcbf = (ChangeHttpResponseCodeBehaviourFilter) jobPackage.getFilterByType(ChangeHttpResponseCodeBehaviourFilter.class);
		if(create && null == chrcbf){
			chrcbf = new ChangeHttpResponseCodeBehaviourFilter();
			jobPackage.addFilter(chrcbf);
		}
		return chrcbf;
	}
	
	public MaxLinksToFollowFilter getMaxLinksToFollowFilter(boolean create){
		MaxLinksToFollowFilter mltf = (MaxLinksToFollowFilter) jobPackage.getFilterByType(MaxLinksToFollowFilter.class);
		if(create && null == mltf){
			mltf = new MaxLinksToFollowFilter();
			jobPackage.addFilter(mltf);
		}
		return mltf;		
	}
	
	public TimeLimitFilter getTimeLimitFilter(boolean create){
		TimeLimitFilter tlf = (TimeLimitFilter) jobPackage.getFilterByType(TimeLimitFilter.class);
		if(create && null == tlf){
			tlf = new TimeLimitFilter();
			jobPackage.addFilter(tlf);
		}
		return tlf;				
	}
	
	public DownloadJobFilter getDownloadJobFilter(boolean create){
		DownloadJobFilter djf = (DownloadJobFilter)jobPackage.getFilterByType(DownloadJobFilter.class);
		if(create && null == djf){
			djf = new DownloadJobFilter();
			jobPackage.addFilter(djf);
		}
		return djf;			
	}
	
	public FileSizeFilter getFileSizeFilter(boolean create){
		FileSizeFilter fsf = (FileSizeFilter)jobPackage.getFilterByType(FileSizeFilter.class);
		if(create && null == fsf){
			fsf = new FileSizeFilter();
			jobPackage.addFilter(fsf);
		}
		return fsf;
	}
	
	public void setPackageId(String packageId){
		this.packageId = packageId;
	}
	
	public String getPackageId(){
		return packageId;
	}
	
	public void setSession(JobPackageSession session){
		this.session = session;
	}
	
	public JobPackageSession getSession(){
		return this.session;
	}
	
	public JobPackageStatistics getStatistics(){
		// Looked up by getId in the StatisticsMonitor singleton.
		return StatisticsMonitor.getInstance().getJobPackageStatistics(getId());
	}
	
	public String toString(){
		// Builds one block per job, each opened by a dashed line and listing id, name, job
		// manager, state and priority.
		String ret = "Jobs:\n";
		for(Iterator i = jobPackage.getJobs().iterator(); i.hasNext();){
			Job job = (Job)i.next();
			ret += "\n-----\n";
			ret += "ID: " + job.getId();
			ret += "Name:" + job.getName();
			ret += "JobManager: " + job.getJobManager();
			ret += "State: " + job.getState();
			ret += "Priority: " + job.getPriority();
		}
		return ret;
	}
}
