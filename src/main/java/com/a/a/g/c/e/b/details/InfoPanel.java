package com.a.a.g.c.e.b.details;

import com.app.core.ui.components.popup.ObjectPopupMenu;
import com.app.core.ui.components.table.PropertyMapTable;
import com.qualania.util.Utilities;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.io.File;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Panel that shows information about a download.
 *
 */
public class InfoPanel extends PropertyMapTable {

	/**
	 * The same map instance is cleared and refilled each time, so setMap always receives this one
	 * object. Insertion order fixes the row order.
	 */
	private final Map properties = new LinkedHashMap();

	final ObjectPopupMenu popupMenu = new ObjectPopupMenu();

	/**
	 * Creates a new info panel.
	 */
	public InfoPanel() {
		this.removeHeader();
		this.addMouseListener(new PopupListener(this));
	}

	/**
	 * Display information about the specified download.
	 * 
	 * @param item
	 *            the item to show.
	 */
	protected void fillInfo(final UrlDownloadJob item) {
		this.setMap(buildProperties(item));
	}

	/**
	 * Collects the item's properties.
	 * 
	 * @param item job
	 * @return a map
	 */
	private Map buildProperties(final UrlDownloadJob item) {
		// Clearing first drops keys such as "Parent URL" or "Saved File On Disk" that the new job
		// may lack.
		properties.clear();
		// URL
		properties.put("URL", item.getUrl());

		// Parent
		if (item.getParent() != null) {
			// Assumes every parent job is a UrlDownloadJob; any other type throws
			// ClassCastException.
			URL parentUrl = ((UrlDownloadJob) item.getParent()).getUrl();
			properties.put("Parent URL", parentUrl);
		}

		// Depth
		properties.put("Depth", item.getDepth());

		// Saved file
		final String localUri = item.getFileLocation();

		if (localUri != null) {
			properties.put("Saved File On Disk", new File(localUri));
		}

		// Metadata
		HttpMetadata metadata = (HttpMetadata) item.getMetadata();
		if (metadata != null) {
			// The value may be null when the metadata has no status line.
			properties.put("Reply Status", 	metadata.getStatusLine());

			properties.put("Content Type", metadata.getContentType());
			properties.put("Encoding", metadata.getEncoding());

			String size = Utilities.formatSize(metadata.getContentLength());
			properties.put("Size", size);
		}
		return properties;
	}

	
}
