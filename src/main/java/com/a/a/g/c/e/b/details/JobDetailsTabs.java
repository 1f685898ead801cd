package com.a.a.g.c.e.b.details;

import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.AbstractPlugin;
import com.darcyripper.core.plugin.Plugin;
import com.darcyripper.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Panel holding additional details about a job.
 *
 */
public class JobDetailsTabs extends JPanel {

	/**
	 * Holds only plugin panels, in the same order as their tabs after the "Details" tab at index
	 * 0.
	 */
	final List detailPanels = new ArrayList();

	/**
	 * Creates a new job details panel.
	 */
	public JobDetailsTabs() {
		initComponents();
		loadPlugins();
	}

	private DetailsPanel detailsPanel;
	private JTabbedPane tabPane;

	private void initComponents() {
		tabPane = new JTabbedPane();
		detailsPanel = new DetailsPanel();

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(detailsPanel, BorderLayout.CENTER);

		tabPane.addTab("Details", panel);
		tabPane.getAccessibleContext().setAccessibleName("Details");

		this.setLayout(new BorderLayout());
		this.add(tabPane, BorderLayout.CENTER);
	}

	/**
	 * Load all plugins.
	 */
	private void loadPlugins() {
		// Without a plugin manager, only the built-in "Details" tab exists.
		if (PluginsManager.getInstance() == null) {
			return;
		}

		// The raw map values are cast through Collection to get typed elements.
		for (Plugin plugin : (Collection<Plugin>) (Collection) PluginsManager.getInstance().getPlugins().values()) {
			JobDetailsPanel pluginDetailPanel = (JobDetailsPanel) plugin
					.getUiComponent(AbstractPlugin.UiComponent.DETAILS_PANEL);

			// Plugins that supply no details panel get no tab.
			if (pluginDetailPanel == null) {
				continue;
			}

			detailPanels.add(pluginDetailPanel);
			tabPane.add(pluginDetailPanel.getTitleName(), pluginDetailPanel);
		}
	}

	/**
	 * Update all detail panels.
	 * 
	 * @param job
	 *            job to show
	 */
	public void showJob(UrlDownloadJob job) {
		this.detailsPanel.update(job);

		// The built-in panel updates at once. Plugin panels update later on the event dispatch
		// thread, after the current event finishes.
		SwingUtilities.invokeLater(new UpdatePanelsTask(this, job));
	}

	/**
	 * Selects the first plugin tab and the specified entry in its panel.
	 * 
	 * @param selectedId
	 *            entry to select
	 */
	public void selectDetail(String selectedId) {
		// Index 1 is the first plugin tab. With no plugins there is nothing to select.
		if (detailPanels.isEmpty()) {
			return;
		}
		tabPane.setSelectedIndex(1);
		((JobDetailsPanel) detailPanels.get(0)).select(selectedId);
	}

}
