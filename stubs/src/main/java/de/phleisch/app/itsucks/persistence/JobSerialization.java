// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.persistence;

import java.io.File;
import java.io.InputStream;

/** Writes job packages to files and reads them back. Failures are unchecked exceptions. */
public interface JobSerialization {

	/** A null stream throws. */
	SerializableJobPackage deserialize(InputStream in);

	SerializableJobPackage deserialize(File file);

	void serialize(SerializableJobPackage jobPackage, File file);
}
