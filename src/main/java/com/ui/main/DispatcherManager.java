package com.ui.main;

import com.app.core.ui.components.progress.FrameProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;
import com.dradavex.darcy.desktop.gui.InjectorHolder;

import de.phleisch.app.itsucks.ItSucksBuilder;
import de.phleisch.app.itsucks.core.impl.DispatcherList;
import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;
import de.phleisch.app.itsucks.persistence.util.DispatcherBuilder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Owns one DispatcherList for the process and tracks at most one DispatcherThread as current;
 * currentThread is read and written only under lock.
 */
public class DispatcherManager {

	static Log log = LogFactory.getLog(DispatcherManager.class);
	
	private static DispatcherManager instance = null;
	
	/**
	 * A second call keeps the first instance; the null check is not synchronized.
	 */
	public static void start(){
		if(instance != null){
			return;
		}
		instance = new DispatcherManager();
	}
	
	/**
	 * Returns null until start() has run.
	 */
	public static DispatcherManager getInstance(){
		return instance;
	}
	
	/**
	 * Observers passed in before start() are dropped without notice, so start() must run before
	 * AppWindows.create().
	 */
	public static void registerObserver(EventObserver observer){
		if(instance == null){
			return;
		}
		
		instance.getDispatcherList().registerObserver(observer);
	}
	

	private final Object lock = new Object();
	private final ItSucksBuilder builder;
	private DispatcherThread currentThread = null;
	DispatcherList dispatcherList = null;

	private DispatcherManager() {
		builder = new ItSucksBuilder(InjectorHolder.getInjector());
		
		dispatcherList = new DispatcherList();
	}
	
	
	/**
	 * The dispatcher joins the list before this method returns, so list observers see it added
	 * even if it is never started.
	 */
	public DispatcherThread createDispatcher(SerializableJobPackage jobPackage){
		DispatcherThread dispatcher = builder.buildDispatcherThread();
		
		DispatcherBuilder.buildDispatcherFromJobPackage(dispatcher, jobPackage);
		
		dispatcherList.addDispatcher(dispatcher);
		
		return dispatcher;
	}
	
	
	/**
	 * Returns at once if another dispatcher is current. Otherwise it marks this one current,
	 * starts it, then polls isRunning every 100 ms up to 10 times (1 s). It returns whether or not
	 * the dispatcher is running.
	 */
	public void startDispatcher(DispatcherThread dispatcher) {
		
		if(!isAvailable()){
			return;
		}
		
		synchronized (lock) {
			this.currentThread = dispatcher;
		}
		
        try {
            dispatcher.processJobs();
        } catch (Exception e) {
        	// Start failures are only logged; currentThread keeps this dispatcher either way.
        	log.error("Error starting dispatcher thread", e);
        }
        
        // wait at most 1s to have the dispatcher really running
        for(int i = 0; i < 10; i++){
        	if(dispatcher.isRunning()){
        		// leave this method...
        		break;
        	}
        	try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// nothing...
			}
        }        
	}

	/**
	 * Just stops the given dispatcher; it stays in the list, so its tab can run it again.
	 * @param dispatcher
	 */
	public void stopDispatcher(DispatcherThread dispatcher){
		// No list id (-1) and no removal are handed to DispatcherStopThread.
		removeDispatcher(dispatcher, -1, false);
	}
	
	/**
	 * Stops the given dispatcher and, when removeOnStop is set, removes the given list id, which
	 * closes the tabs of that id.
	 * @param dispatcherId
	 */
	public void removeDispatcher(DispatcherThread dispatcher, int dispatcherId, boolean removeOnStop){

		// STARTED is always reported first, so the early return below must report STOPED to close
		// the progress display.
		FrameProgressListener.getInstance().onProgress(new ProgressEvent(JobStatus.STARTED, "Stopping job package..."));

		// When no dispatcher is current, or the tab never ran one, no stopper thread is created.
		if(isAvailable() || dispatcher == null){
			FrameProgressListener.getInstance().onProgress(new ProgressEvent(JobStatus.STOPED, "Stopping job package..."));
			return;
		}
		
		DispatcherStopThread stopper = new DispatcherStopThread(this);
		stopper.stopAndRemove(dispatcher, dispatcherId, removeOnStop);
	}

	
	/**
	 * True exactly when currentThread is null.
	 */
	public boolean isAvailable(){
		synchronized (lock) {
			return this.currentThread == null;
		}
	}

	public DispatcherThread getCurrentThread(){
		synchronized (lock) {
			return this.currentThread;
		}
	}

	/**
	 * Releases the current dispatcher once it is neither running nor paused, so the next one can
	 * start.
	 */
	public void updateStatus() {
		synchronized (lock) {
			if (this.currentThread != null && !this.currentThread.isRunning() && !this.currentThread.isPaused()) {
				this.currentThread = null;
			}
		}
	}

	/**
	 * After this call, startDispatcher accepts a new dispatcher.
	 */
	public void clearCurrentThread() {
		synchronized (lock) {
			this.currentThread = null;
		}
	}

	public DispatcherList getDispatcherList() {
		return dispatcherList;
	}

}
