// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.job.download;

import java.beans.PropertyChangeListener;
import java.io.File;

import de.phleisch.app.itsucks.job.Job;

/** A job that downloads something below a save folder; its shown fields fire property changes. */
public interface DownloadJob extends Job {

	File getSavePath();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
