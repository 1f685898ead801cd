// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.persistence;

import java.io.Serializable;

/** The dispatcher settings of a job package: the number of parallel downloads (null = default). */
public class SerializableDispatcherConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer workerThreads;

	public Integer getWorkerThreads() {
		return workerThreads;
	}

	public void setWorkerThreads(Integer workerThreads) {
		this.workerThreads = workerThreads;
	}
}
