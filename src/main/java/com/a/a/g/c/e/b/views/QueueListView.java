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
 * A list that shows the files that are still in a queue.
 *
 */
public class QueueListView extends JobListView {

	/**
	 * Creates a new queue list view.
	 * 
	 * @param parent
	 *            reference to parent component
	 */
	public QueueListView(final EditorWindow parent,
			final DownloadContext context) {
		super(ViewType.QUEUE_LIST, parent, context);
	}

	@Override
	public JobTable createTable() {
		// Must match columnWidths one for one: six columns, with no progress, speed, downloaded or
		// ID column.
		return new JobTable(columnKinds, columnWidths);
	}

	private static final List columnKinds = Arrays.asList(new ColumnType[] {
			ColumnType.STATUS,
			ColumnType.URL,
			ColumnType.SIZE,
			ColumnType.DEPTH, ColumnType.PRIORITY, ColumnType.RETRIES });

	/**
	 * Status and URL take 2 and 44. Size, depth, priority and retries take 9 each.
	 */
	private static final List columnWidths = Arrays
			.asList(new Float[] { 2f, 44f,

			9f, 9f, 9f, 9f });
}
