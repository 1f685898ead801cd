// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks;

import com.google.inject.Injector;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;

/** Builds dispatchers from an injector made with ItSucksModule. */
public class ItSucksBuilder {

	private final Injector injector;

	public ItSucksBuilder(Injector injector) {
		this.injector = injector;
	}

	/** A new, unconfigured dispatcher that has not been started. */
	public DispatcherThread buildDispatcherThread() {
		return injector.getInstance(DispatcherThread.class);
	}
}
