// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter;

import java.io.Serializable;

/** The common type of the filters a job package holds. */
public interface JobFilter extends Serializable {
}
