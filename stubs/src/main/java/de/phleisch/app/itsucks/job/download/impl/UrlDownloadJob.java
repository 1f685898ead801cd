// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.job.download.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobManager;
import de.phleisch.app.itsucks.job.download.DownloadJob;

/**
 * Downloads one URL. Changes of state, priority, progress, bytesDownloaded, metadata,
 * fileLocation and retryCount fire a PropertyChangeEvent whose source is this job. Equality is identity.
 */
public class UrlDownloadJob implements DownloadJob {

	private static final long serialVersionUID = 1L;

	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	private int id = NEXT_ID.getAndIncrement();
	private URL url;
	private String name;
	private File savePath;
	private Job parent;
	private int depth;
	private int priority;
	private int state = STATE_OPEN;
	private float progress = -1;
	private long bytesDownloaded = -1;
	private HttpMetadata metadata;
	private String fileLocation;
	private int maxRetryCount;
	private boolean tryResume;
	private int retryCount;

	private transient JobManager jobManager;
	private transient PropertyChangeSupport changes = new PropertyChangeSupport(this);

	public UrlDownloadJob() {
	}

	public UrlDownloadJob(URL url) {
		this.url = url;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		id = NEXT_ID.getAndIncrement();
		changes = new PropertyChangeSupport(this);
	}

	public int getId() {
		return id;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public File getSavePath() {
		return savePath;
	}

	public void setSavePath(File savePath) {
		this.savePath = savePath;
	}

	/** The job whose page linked to this one; null for a root job. */
	public Job getParent() {
		return parent;
	}

	public void setParent(Job parent) {
		this.parent = parent;
	}

	/** 0 for a root job, parent depth + 1 for a linked one. */
	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public JobManager getJobManager() {
		return jobManager;
	}

	public void setJobManager(JobManager jobManager) {
		this.jobManager = jobManager;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		int old = this.state;
		this.state = state;
		changes.firePropertyChange("state", old, state);
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		int old = this.priority;
		this.priority = priority;
		changes.firePropertyChange("priority", old, priority);
	}

	/** -1 while unknown, else the downloaded fraction 0..1. */
	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		float old = this.progress;
		this.progress = progress;
		changes.firePropertyChange("progress", old, progress);
	}

	/** -1 before the download started, else the bytes received. */
	public long getBytesDownloaded() {
		return bytesDownloaded;
	}

	public void setBytesDownloaded(long bytesDownloaded) {
		long old = this.bytesDownloaded;
		this.bytesDownloaded = bytesDownloaded;
		changes.firePropertyChange("bytesDownloaded", old, bytesDownloaded);
	}

	/** The reply's metadata, null before the reply arrived. */
	public HttpMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(HttpMetadata metadata) {
		HttpMetadata old = this.metadata;
		this.metadata = metadata;
		changes.firePropertyChange("metadata", old, metadata);
	}

	/** The file system path the download was saved to, null until saved. */
	public String getFileLocation() {
		return fileLocation;
	}

	public void setFileLocation(String fileLocation) {
		String old = this.fileLocation;
		this.fileLocation = fileLocation;
		changes.firePropertyChange("fileLocation", old, fileLocation);
	}

	public int getMaxRetryCount() {
		return maxRetryCount;
	}

	public void setMaxRetryCount(int maxRetryCount) {
		this.maxRetryCount = maxRetryCount;
	}

	public boolean isTryResume() {
		return tryResume;
	}

	public void setTryResume(boolean tryResume) {
		this.tryResume = tryResume;
	}

	/** How often the download was retried in this run. */
	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		int old = this.retryCount;
		this.retryCount = retryCount;
		changes.firePropertyChange("retryCount", old, retryCount);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	public String toString() {
		return "UrlDownloadJob[" + id + ", " + url + "]";
	}
}
