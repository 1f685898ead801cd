package com.app.ui.tree.editor;

import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/**
 * Receiver of a job package produced by an editor.
 */
public interface JobPackageAcceptor {

	/**
	 * Accepts a {@link SerializableJobPackage}.
	 * 
	 * @param pSerializableJobPackage
	 *            The JobPackage to be accepted.
	 */
	public void accept(SerializableJobPackage pSerializableJobPackage);
}
