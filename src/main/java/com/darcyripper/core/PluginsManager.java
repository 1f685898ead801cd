package com.darcyripper.core;

import com.darcyripper.core.plugin.Plugin;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.EventObserver;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the plugins a user has installed, by plugin id. No plugin ships with the program, so with
 * none installed the map is empty; the instance itself always exists.
 */
public class PluginsManager {

	private static final PluginsManager instance = new PluginsManager();

	/**
	 * Keeps install order, so observers register in that order; callers get only a read-only view.
	 */
	private final Map<Integer, Plugin> plugins = new LinkedHashMap<Integer, Plugin>();

	private PluginsManager() {
	}

	public static PluginsManager getInstance() {
		return instance;
	}

	public Map<Integer, Plugin> getPlugins() {
		return Collections.unmodifiableMap(this.plugins);
	}

	/**
	 * Lets every plugin that observes events follow the given dispatcher.
	 */
	public void registerObservers(Dispatcher dispatcher) {
		// With no plugins installed this registers nothing; a plugin that is not an EventObserver
		// is skipped.
		for (Iterator<Plugin> it = this.plugins.values().iterator(); it.hasNext();) {
			Plugin plugin = it.next();
			if (plugin instanceof EventObserver) {
				dispatcher.getEventManager().registerObserver((EventObserver) plugin);
			}
		}
	}
}
