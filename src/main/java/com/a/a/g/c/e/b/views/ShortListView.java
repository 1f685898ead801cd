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
 * A list that shows all files to download, but has only a very limited number
 * of columns.
 * 
 */
public class ShortListView extends JobListView {

	/**
	 * Creates a new short list view.
	 * 
	 * @param parent
	 *            reference to parent view
	 */
	public ShortListView(final EditorWindow parent,
			final DownloadContext context) {
		super(ViewType.SHORT_LIST, parent, context);
	}

	@Override
	public JobTable createTable() {
		// A four-column list whose widths pair by position with columnKinds.
		return new JobTable(columnKinds, columnWidths);
	}

	final private static List columnKinds = Arrays.asList(new ColumnType[] {
			ColumnType.STATUS,
			ColumnType.URL, ColumnType.PROGRESS, ColumnType.PRIORITY });

	/**
	 * Total weight 100. URL and progress take 45 each; status and priority take 5 each.
	 */
	final private static List columnWidths = Arrays
			.asList(new Float[] { 5f, 45f,

			45f, 5f });

}
