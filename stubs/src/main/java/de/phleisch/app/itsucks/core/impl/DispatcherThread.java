// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.core.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.filter.JobFilter;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverConfiguration;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManager;
import de.phleisch.app.itsucks.job.JobManagerConfiguration;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * Runs the jobs of one job package. It is not a java.lang.Thread (whose stop() is final): a run
 * started by processJobs() goes on a background thread of its own, which hands the open jobs of
 * the JobManager to a pool of worker threads. START is fired when the run begins, FINISH once it
 * has ended (isRunning() is then false); pause() and unpause() fire PAUSE and UNPAUSE.
 * After reset() the same object can run again.
 */
public class DispatcherThread implements Dispatcher {

	private static final Log LOG = LogFactory.getLog(DispatcherThread.class);

	/** Worker threads when the package names none. */
	public static final int DEFAULT_WORKER_THREADS = 2;

	private final EventManager eventManager = new EventManager();
	private final JobManager jobManager = new JobManager();
	private final Object lock = new Object();

	private String id;
	private String name;
	private int workerThreads = DEFAULT_WORKER_THREADS;
	private HttpRetrieverConfiguration retrieverConfiguration = new HttpRetrieverConfiguration();

	private volatile boolean running;
	private volatile boolean paused;
	private volatile boolean stopRequested;
	private long pausedAt;
	private volatile long pausedMillis;
	private int jobsInFlight;
	private Thread runThread;
	private volatile DownloadRun run;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWorkerThreads(int workerThreads) {
		this.workerThreads = workerThreads > 0 ? workerThreads : DEFAULT_WORKER_THREADS;
	}

	public void setRetrieverConfiguration(HttpRetrieverConfiguration retrieverConfiguration) {
		this.retrieverConfiguration = retrieverConfiguration == null ? new HttpRetrieverConfiguration() : retrieverConfiguration;
	}

	public void setJobManagerConfiguration(JobManagerConfiguration configuration) {
		jobManager.setConfiguration(configuration);
	}

	public void addFilter(JobFilter filter) {
		jobManager.addFilter(filter);
	}

	public JobManager getJobManager() {
		return jobManager;
	}

	/** This object itself: it is its own dispatcher. */
	public Dispatcher getDispatcher() {
		return this;
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	/** Adds a root job; it may be added while a run is going on. */
	public void addJob(Job job) {
		jobManager.addJob(job);
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/** Starts a run in the background and returns at once, after START was fired on this thread. */
	public void processJobs() {
		synchronized (lock) {
			if (running) {
				throw new IllegalStateException("Dispatcher " + name + " is already running");
			}
			running = true;
			paused = false;
			stopRequested = false;
			pausedMillis = 0;
			run = new DownloadRun(this, retrieverConfiguration);
		}
		// Fired before the run thread exists, so START comes before any PAUSE, UNPAUSE or FINISH.
		eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_START, this));
		synchronized (lock) {
			runThread = new Thread(new Runnable() {
				public void run() {
					runJobs();
				}
			}, "Dispatcher " + name);
			runThread.setDaemon(true);
			runThread.start();
		}
	}

	/** True from processJobs() until just before FINISH, also while paused. */
	public boolean isRunning() {
		return running;
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		synchronized (lock) {
			if (!running || paused) {
				return;
			}
			paused = true;
			pausedAt = System.currentTimeMillis();
		}
		eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_PAUSE, this));
	}

	public void unpause() {
		synchronized (lock) {
			if (!paused) {
				return;
			}
			paused = false;
			pausedMillis += System.currentTimeMillis() - pausedAt;
			lock.notifyAll();
		}
		eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_UNPAUSE, this));
	}

	/** Asks the run to end: no further job is taken, a paused run wakes. Does nothing when not running. */
	public void stop() {
		synchronized (lock) {
			if (!running) {
				return;
			}
			stopRequested = true;
			lock.notifyAll();
		}
		DownloadRun current = run;
		if (current != null) {
			current.abort();
		}
	}

	/** Holds a download in flight while the run is paused. */
	void waitWhilePaused() {
		synchronized (lock) {
			while (paused && !stopRequested) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	/** How long this run has been paused so far, in ms, not counting a pause still going on. */
	long getPausedMillis() {
		return pausedMillis;
	}

	boolean isStopRequested() {
		return stopRequested;
	}

	/** Waits that long unless stop() is called first; false when stopped. */
	boolean sleepUnlessStopped(long millis) {
		long end = System.currentTimeMillis() + millis;
		synchronized (lock) {
			long left;
			while (!stopRequested && (left = end - System.currentTimeMillis()) > 0) {
				try {
					lock.wait(left);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return false;
				}
			}
			return !stopRequested;
		}
	}

	/** Waits until the run has ended; returns at once when none was started. */
	public void join() throws InterruptedException {
		Thread thread;
		synchronized (lock) {
			thread = runThread;
		}
		if (thread != null) {
			thread.join();
		}
	}

	/** Readies this dispatcher for another run, after the run still ending (if any) has ended. Keeps the jobs. */
	public void reset() {
		try {
			join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException("Interrupted while waiting for the run to end", e);
		}
		synchronized (lock) {
			stopRequested = false;
			paused = false;
			runThread = null;
		}
	}

	/** The run: hands open jobs to the workers until none is open or in flight, or stop() was called. */
	private void runJobs() {
		ExecutorService workers = Executors.newFixedThreadPool(workerThreads);
		try {
			while (true) {
				final Job job;
				synchronized (lock) {
					while (paused && !stopRequested) {
						lock.wait();
					}
					if (stopRequested) {
						break;
					}
					if (jobsInFlight >= workerThreads) {
						// A job is taken only when a worker is free: the others stay queued.
						lock.wait();
						continue;
					}
					if (run.isTimeLimitReached()) {
						// No job is taken any more; the open ones are ignored.
						for (Job open; (open = jobManager.takeNextOpenJob()) != null;) {
							open.setState(Job.STATE_IGNORED);
						}
						if (jobsInFlight == 0) {
							break;
						}
						lock.wait(500);
						continue;
					}
					job = jobManager.takeNextOpenJob();
					if (job == null) {
						if (jobsInFlight == 0) {
							break;
						}
						lock.wait();
						continue;
					}
					jobsInFlight++;
				}
				workers.execute(new Runnable() {
					public void run() {
						try {
							processJob(job);
						} catch (RuntimeException e) {
							LOG.error("Job " + job + " failed", e);
							job.setState(Job.STATE_ERROR);
						} finally {
							synchronized (lock) {
								jobsInFlight--;
								lock.notifyAll();
							}
						}
					}
				});
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (RuntimeException e) {
			LOG.error("Dispatcher " + name + " failed", e);
		} finally {
			workers.shutdown();
			try {
				while (!workers.isTerminated()) {
					workers.awaitTermination(1, java.util.concurrent.TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			synchronized (lock) {
				jobsInFlight = 0;
				running = false;
				paused = false;
			}
			eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_FINISH, this));
		}
	}

	/** Downloads one job (see DownloadRun). */
	private void processJob(Job job) {
		if (!(job instanceof UrlDownloadJob)) {
			throw new IllegalArgumentException("Cannot process a job of type " + job.getClass().getName());
		}
		run.process((UrlDownloadJob) job);
	}
}
