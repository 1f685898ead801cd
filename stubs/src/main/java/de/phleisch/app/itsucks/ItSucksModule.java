// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import de.phleisch.app.itsucks.configuration.ApplicationConfiguration;
import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.impl.MapJobSerialization;

/** The library's Guice bindings. Dispatchers are unscoped: each request gives a new one. */
public class ItSucksModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(JobSerialization.class).to(MapJobSerialization.class);
		bind(ApplicationConfiguration.class).in(Singleton.class);
	}
}
