package com.downloader.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The job table model of each open job package's finished view, by context id.
 */
public class ContextRegistry {

	/**
	 * Static, public and raw-typed; null keys or values throw NullPointerException.
	 */
	public static Map jobModels = new ConcurrentHashMap();
}
