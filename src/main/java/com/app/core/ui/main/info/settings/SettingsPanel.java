/*
 * Shows the settings that JobSettingsBuilder derives from a context as a vertical stack of titled
 * PropertyMapTable panels, one per section in the map's iteration order.
 */
package com.app.core.ui.main.info.settings;

import com.app.client.gui.components.factory.PanelFactory;
import com.app.core.ui.components.table.PropertyMapTable;
import com.app.model.download.DownloadContext;
import com.qualania.util.JobSettingsBuilder;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Read-only summary of a package's settings, one titled table per section.
 */
public class SettingsPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public SettingsPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/**
	 * Replaces what was shown; a null context shows nothing. A setting with several values shows
	 * them separated by commas.
	 */
	public void showSettings(DownloadContext ctx) {
		// Clearing first keeps repeated calls from stacking old sections under new ones.
		removeAll();
		if (ctx != null) {
			Map sections = JobSettingsBuilder.buildSettings(ctx);
			for (Iterator i = sections.entrySet().iterator(); i.hasNext();) {
				Map.Entry section = (Map.Entry) i.next();

				// Insertion order keeps the settings in the builder's order.
				Map rows = new LinkedHashMap();
				for (Iterator j = ((Map) section.getValue()).entrySet().iterator(); j.hasNext();) {
					Map.Entry setting = (Map.Entry) j.next();
					StringBuilder sb = new StringBuilder();
					// Each section value is cast to a Map and each setting value to a List; a list
					// of "a" and "b" becomes "a, b", and an empty list becomes an empty string.
					for (Iterator k = ((List) setting.getValue()).iterator(); k.hasNext();) {
						sb.append(k.next());
						if (k.hasNext()) {
							sb.append(", ");
						}
					}
					rows.put(setting.getKey(), sb.toString());
				}

				JPanel sectionPanel = PanelFactory.createTitledPanel((String) section.getKey());
				sectionPanel.setLayout(new BorderLayout());
				PropertyMapTable table = new PropertyMapTable(rows);
				sectionPanel.add(table, BorderLayout.CENTER);
				add(sectionPanel);
			}
		}
		// Needed after children are removed and added, so the new layout is computed and painted.
		revalidate();
		repaint();
	}
}
