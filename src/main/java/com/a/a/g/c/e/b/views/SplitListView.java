/*
 * Builds a job list view whose split pane puts the job table above a JobDetailsTabs panel, so the
 * selected row drives what the details show. The constructor wires a SelectionListener from the
 * table's selection model to the details tabs and registers the table's job model in
 * ContextRegistry under the context id. Adding a job sets the detailsShown flag and fires a
 * JPCHANGE event, while clearing or removing all jobs resets the flag.
 */
package com.a.a.g.c.e.b.views;

import com.downloader.core.ContextRegistry;
import com.app.model.download.DownloadContext;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.core.ui.main.jobs.table.ColumnType;
import com.app.core.ui.main.jobs.table.JobListView;
import com.app.core.ui.main.jobs.table.JobTable;
import com.app.core.ui.main.jobs.table.ViewType;
import com.app.model.state.ControlType;
import com.qualania.ui.state.ActionEventBus;
import com.a.a.g.c.e.b.details.JobDetailsTabs;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

/**
 * View that shows a list of files to download and a details panel below it.
 *
 */
public class SplitListView extends JobListView {

	protected final JobDetailsTabs detailsView;

	private boolean detailsShown = false;

	/**
	 * Creates a new split list view.
	 * 
	 * @param type
	 *            specifies the type of view
	 * @param parent
	 *            reference to parent view
	 */
	public SplitListView(final ViewType type, final EditorWindow parent,
			final DownloadContext context) {
		super(type, parent, context);

		this.detailsView = new JobDetailsTabs();

		this.splitPane.setBottomComponent(this.detailsView);

		// With single selection at most one row is selected, which matches the one job the details
		// tabs display at a time.
		this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.table.getSelectionModel().addListSelectionListener(
			new SelectionListener(this, this.detailsView));

		ContextRegistry.jobModels.put(context.getId(),
		 this.table.getJobModel());

		this.splitPane.setDividerSize(5);
		this.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
	}

	/**
	 * Creates a new split list view.
	 * 
	 * @param parent
	 *            reference to parent view
	 */
	public SplitListView(final EditorWindow parent,
			final DownloadContext context) {
		this(ViewType.SPLIT_LIST, parent, context);
	}

	public JobDetailsTabs getDetailsView() {
		return this.detailsView;
	}

	@Override
	public JobTable createTable() {
		return new JobTable(columnKinds, columnWidths);
	}

	@Override
	public void addJob(final UrlDownloadJob item) {
		super.addJob(item);

		if (!this.detailsShown) {
			this.detailsShown = true;
		}

		// Fires on every added job, not only on the first one that sets detailsShown.
		ActionEventBus.getInstance().fire(ControlType.JPCHANGE);
	}

	@Override
	public void clearJobs() {
		super.clearJobs();
		this.detailsShown = false;

	}

	@Override
	public void removeAllJobs() {
		// Does the same as clearJobs, calling super.clearJobs rather than super.removeAllJobs.
		super.clearJobs();
		this.detailsShown = false;

	}

	@Override
	protected int componentHeight(Component component) {
		Dimension dimension = component.getSize();
		// The cast binds to getHeight before the integer division, so a 100-pixel-high component
		// gives 100 / 3 = 33, then 33 * 2 = 66.
		return (int) dimension.getHeight() / 3 * 2;
	}

	private static final List columnKinds = Arrays.asList(new ColumnType[] {
			ColumnType.STATUS,
			ColumnType.URL, ColumnType.DOWNLOADED,
			ColumnType.SIZE, ColumnType.SPEED, ColumnType.DEPTH,
			ColumnType.PRIORITY, ColumnType.RETRIES, ColumnType.ID, ColumnType.PLUGIN_COLUMN });

	/**
	 * Widths pair with columnKinds by position and sum to 100, so URL takes 44 of 100 while ID and
	 * PLUGIN_COLUMN get 0.
	 */
	private static final List columnWidths = Arrays
			.asList(new Float[] { 2f, 44f,

			9f, 9f, 9f, 9f, 9f, 9f, 0f, 0f });
}
