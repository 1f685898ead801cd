package com.a.a.g.c.e.b.details;

import com.app.core.ui.components.table.PropertyTable;
import com.app.core.ui.components.table.PropertyMapTable;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel that shows the additional information of a job.
 *
 */
public class DetailsPanel extends JPanel {

	/**
	 * Relative widths for the two columns, key and value, shared by both tables in refresh: the
	 * key column gets 20% and the value column 80%.
	 */
	private final static float[] columnWeights = { 0.2f, 0.8f };

	/**
	 * Mirrors the last value passed to setVisible, so update only calls setVisible(true) when the
	 * panel is hidden.
	 */
	private boolean visible = false;

	/**
	 * Create a new job details panel.
	 */
	public DetailsPanel() {
		init();
	}

	/**
	 * Init this panel.
	 */
	private void init() {
		initComponents();

		// Must run after initComponents, because replyTable is still null before it.
		replyTable.removeHeader();

		// Starts hidden, since no job is selected yet.
		setVisible(visible);

		addComponentListener(new ResizeListener(this));
	}

	/**
	 * Update this panel with the specified job.
	 * 
	 * @param item
	 *            job to show
	 */
	public void update(UrlDownloadJob item) {
		// A null job hides the panel and leaves both tables holding whatever they last showed.
		if (item == null) {
			visible = false;
			setVisible(false);
			return;
		}

		// Fill info
		this.fillInfo(item);
		this.fillReplyHeaders(item);

		if (!visible) {
			visible = true;
			setVisible(true);
		}
	}

	/**
	 * Refresh the panel.
	 */
	final void refresh() {
		// Column widths are reapplied on every refresh, presumably so they track the panel size
		// after a resize.
		infoTable.setColumnWidths(columnWeights);
		replyTable.setColumnWidths(columnWeights);
		repaint();
	}

	/**
	 * Fill the info panel for the specified item.
	 * 
	 * @param item
	 *            the item which is shown.
	 */
	private void fillInfo(UrlDownloadJob item) {
		// Fill Info
		((InfoPanel) infoTable).fillInfo(item);
	}

	/**
	 * Fill the reply headers of the specified url job.
	 * 
	 * @param item
	 *            job in which to find reply headers
	 */
	private void fillReplyHeaders(UrlDownloadJob item) {
		// The cast throws ClassCastException if the job's metadata is some other type; null
		// metadata is allowed.
		HttpMetadata metadata = (HttpMetadata) item.getMetadata();
		Map replyHeaders = metadata != null ? metadata.getReplyHeaders()
				: new HashMap();
		// The metadata may hold no headers; an empty map keeps setMap from getting null.
		if (replyHeaders == null) {
			replyHeaders = new HashMap();
		}
		if (metadata != null && metadata.getStatusLine() != null) {
			// Insertion order puts "Status" first. The size leaves room for one entry more than
			// the headers.
			final Map headersNew = new LinkedHashMap(
					replyHeaders.size() + 1);
			headersNew.put("Status", new String[] { metadata.getStatusLine() });
			// A reply header also named "Status" overwrites the status-line entry but keeps its
			// first position.
			headersNew.putAll(replyHeaders);
			replyTable.setMap(headersNew);
		} else
			replyTable.setMap(replyHeaders);
	}

	private JScrollPane infoScrollPane;
	private PropertyMapTable infoTable;
	private JPanel infoPanel;
	private JPanel replyPanel;
	private JScrollPane replyScrollPane;
	private PropertyTable replyTable;

	private void initComponents() {

		this.infoPanel = new JPanel();
		this.infoScrollPane = new JScrollPane();
		this.infoTable = new InfoPanel();
		this.replyPanel = new JPanel();
		this.replyScrollPane = new JScrollPane();
		this.replyTable = new PropertyTable();

		// One row with any number of columns, so the info and reply panels sit side by side at
		// equal width.
		setLayout(new GridLayout(1, 0));

		infoPanel.setBorder(BorderFactory.createTitledBorder("HTTP Details"));
		infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.LINE_AXIS));

		infoScrollPane.setViewportView(infoTable);

		replyPanel
				.setBorder(BorderFactory.createTitledBorder("HTTP Reply Headers"));
		replyPanel.setLayout(new BoxLayout(replyPanel, BoxLayout.LINE_AXIS));

		infoPanel.add(infoScrollPane);
		this.add(infoPanel);

		replyScrollPane.setViewportView(replyTable);
		replyPanel.add(replyScrollPane);
		this.add(replyPanel);
	}

}
