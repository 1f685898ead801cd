/*
 * Column showing the first non-null process result string that a registered plugin gives for the
 * job, asking plugins in the plugin map's key order. With no plugins or no result it yields null,
 * not an empty string.
 */
package com.app.core.ui.main.jobs.table;

import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.Plugin;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Map;

final class PluginColumn extends ColumnType {
		PluginColumn(String label, boolean hidden) {
			super(label, hidden);
		}

		@Override
		public Object getValue(UrlDownloadJob job, int rowIndex) {
			Map plugins = PluginsManager.getInstance()
					.getPlugins();
			String result = null;
			for (Object pluginId : plugins.keySet()) {
				Plugin plugin = (Plugin) plugins.get(pluginId);
				result = plugin.getProcessResultString(job);
				if (result != null) {
					return result;
				}
			}

			return result;
		}
	}
