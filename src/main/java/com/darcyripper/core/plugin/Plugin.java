package com.darcyripper.core.plugin;

import com.darcyripper.core.session.JobPackageSession;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Map;

/**
 * An installed plugin: its panels, its processes per job package and its result per job.
 */
public interface Plugin {

	/**
	 * The panel of the given kind, or null when the plugin has none.
	 */
	Object getUiComponent(AbstractPlugin.UiComponent component);

	/**
	 * The process panels (ThirdProcessPanel) of the job package with this context id, or null.
	 */
	Map getThirdPartyProcesses(String contextId);

	/**
	 * The plugin's result for this job, or null.
	 */
	String getProcessResultString(UrlDownloadJob job);

	/**
	 * Restores the plugin's data of a stored session.
	 */
	void load(JobPackageSession session) throws Exception;
}
