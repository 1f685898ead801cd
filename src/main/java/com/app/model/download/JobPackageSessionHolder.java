/*
 * Binds a DownloadContext to a running JobPackageSession. The session's package is handed to the
 * parent, while the id, the saved flag and the statistics are read from the session instead.
 * getJobs reaches the live job list through the session's dispatcher and its job manager.
 */
package com.app.model.download;

import com.darcyripper.core.session.JobPackageSession;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.job.JobList;
import de.phleisch.app.itsucks.job.JobManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the session, and operates directly on it.
 *
 */
public class JobPackageSessionHolder extends DownloadContext {

	public static JobPackageSessionHolder of(JobPackageSession session){
		return new JobPackageSessionHolder(session);
	}

	/*
	 * 
	 * 		ctor
	 * 
	 */
	protected JobPackageSessionHolder(JobPackageSession session){
		super(session.getJobPackage());
		this.session = session;
	}
	
	
	public String getId(){
		return this.session.getJpSessionId();
	}
	
	public List getJobs(){
		Dispatcher dispatcher = session.getDispatcher();
		// A missing dispatcher, job manager or job list each yield a new empty list, so callers
		// never get null here.
		if(dispatcher == null){
			return new ArrayList();
		}
		
		JobManager jobManager = dispatcher.getJobManager();
		if(jobManager == null){
			return new ArrayList();
		}
		
		JobList jobList = jobManager.getJobList();
		if(jobList == null){
			return new ArrayList();
		}
		
		return jobList.getContent();
	}
	
	public boolean isSaved(){
		return this.session.isSaved();
	}
	
	public JobPackageStatistics getStatistics(){
		return this.session.getStatistics();
	}
}
