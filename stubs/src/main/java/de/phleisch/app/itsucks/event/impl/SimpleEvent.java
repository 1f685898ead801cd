// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.event.impl;

import de.phleisch.app.itsucks.event.Event;

/** An immutable event of a category and a type. */
public class SimpleEvent implements Event {

	private final int category;
	private final int type;

	public SimpleEvent(int category, int type) {
		this.category = category;
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public int getCategory() {
		return category;
	}

	public String toString() {
		return getClass().getSimpleName() + "[category=" + category + ", type=" + type + "]";
	}
}
