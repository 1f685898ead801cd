package com.darcyripper.core.plugin;

/**
 * Base of the plugins.
 */
public abstract class AbstractPlugin implements Plugin {

	/**
	 * The panels a plugin can offer: one in the job details tabs, one in the overall statistics.
	 */
	public static enum UiComponent {
		/**
		 * Passed to Plugin.getUiComponent; a plugin may return null for either.
		 */
		DETAILS_PANEL, OVERALL_PANEL
	}
}
