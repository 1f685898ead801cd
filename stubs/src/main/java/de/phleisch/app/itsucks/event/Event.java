// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event;

/** An event: a category (200 = dispatcher events) and a type within it. */
public interface Event {

	int getType();

	int getCategory();
}
