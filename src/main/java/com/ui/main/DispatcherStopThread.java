/*
 * Stops one dispatcher off the caller's thread: stopAndRemove stores the target and starts this
 * thread, and run stops the dispatcher, waits for it to end, may drop it from the manager's list,
 * refreshes status and reports the job stopped.
 */
package com.ui.main;

import com.app.core.ui.components.progress.FrameProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;

class DispatcherStopThread extends Thread {
   	
   	private DispatcherThread dispatcherThread;
   	private int dispatcherId;
   	private boolean removeOnStop;
   	final DispatcherManager manager;
   
   	public DispatcherStopThread(DispatcherManager manager) {
   		this.manager = manager;
   	} 
   	
   	/**
   	 * Fields are set before start so run sees them; a Thread starts only once, so each instance
   	 * serves one call.
   	 */
   	public void stopAndRemove(DispatcherThread dispatcherThread, int id, boolean removeOnStop) {
   		
   		this.dispatcherThread = dispatcherThread;
   		this.dispatcherId = id;
   		this.removeOnStop = removeOnStop;
   		
   		super.start();
   	}
   	
   	@Override
   	public void run() {
 
   		this.dispatcherThread.stop();
   		
   		try {
   			
   			this.dispatcherThread.join();
   			
   		} catch (InterruptedException e) {
   			// An interrupted wait is logged and the remaining steps still run.
   			DispatcherManager.log.error(e, e);
   		}
   		
   		if(this.removeOnStop) {
   			this.manager.dispatcherList.removeDispatcherById(this.dispatcherId);
   		}
   		
   		this.manager.updateStatus();
   		
   		FrameProgressListener.getInstance().onProgress(new ProgressEvent(JobStatus.STOPED, "Stopping job package..."));
   	}
}
