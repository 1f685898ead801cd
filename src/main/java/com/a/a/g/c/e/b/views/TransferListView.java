/*
 * Defines the transfer list view, a JobListView of type TRANSFER_LIST whose createTable builds a
 * table with nine columns running from status and URL to retries and ID.
 */
package com.a.a.g.c.e.b.views;

import com.app.model.download.DownloadContext;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.core.ui.main.jobs.table.ColumnType;
import com.app.core.ui.main.jobs.table.JobListView;
import com.app.core.ui.main.jobs.table.JobTable;
import com.app.core.ui.main.jobs.table.ViewType;

import java.util.Arrays;
import java.util.List;

/**
 * A list view of the transfers.
 *
 */
public class TransferListView extends JobListView {

	/**
	 * Creates a new transfer list view.
	 * 
	 * @param parent
	 *            reference to parent window
	 */
	public TransferListView(final EditorWindow parent,
			final DownloadContext context) {
		super(ViewType.TRANSFER_LIST, parent, context);
	}

	@Override
	public JobTable createTable() {
		return new JobTable(columnKinds, columnWidths);
	}

	private static final List columnKinds = Arrays.asList(new ColumnType[] {
			ColumnType.STATUS, 	ColumnType.URL, 	ColumnType.DOWNLOADED, 
			ColumnType.SIZE, ColumnType.SPEED, ColumnType.DEPTH, 
			ColumnType.PRIORITY, ColumnType.RETRIES, ColumnType.ID });

	/**
	 * Widths pair with columnKinds by position and sum to 100, so URL takes 44 of 100 and the ID
	 * column gets 0.
	 */
	private static final List columnWidths = Arrays
			.asList(new Float[] { 2f, 44f,

			9f, 9f, 9f, 9f, 9f, 9f, 0f });
}
