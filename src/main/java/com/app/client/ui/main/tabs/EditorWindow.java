package com.app.client.ui.main.tabs;

import com.a.a.g.c.e.b.views.QueueListView;
import com.a.a.g.c.e.b.views.ShortListView;
import com.a.a.g.c.e.b.views.SplitListView;
import com.a.a.g.c.e.b.views.TransferListView;
import com.app.client.ui.main.tabs.stats.JobPackageStatsPanel;
import com.app.core.ui.main.jobs.table.AbstractJobPanel;
import com.app.core.ui.main.jobs.table.ColumnType;
import com.app.core.ui.main.jobs.table.JobListView;
import com.app.model.download.DownloadContext;
import com.app.model.download.JobPackageSessionHolder;
import com.downloader.core.ContextRegistry;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The content of one job package tab: the package's overall statistics above, and the job list
 * views below (queue, in progress, finished with details, all).
 */
public class EditorWindow extends JPanel implements EventObserver {

	private final DownloadContext context;
	private Dispatcher dispatcher;
	private int dispatcherId;
	private final TabComponent tabComponent;
	private final JobPackageStatsPanel statsPanel;
	private final JTabbedPane viewTabs;
	final QueueListView queueView;
	final TransferListView transferView;
	final SplitListView finishedView;
	final ShortListView allView;
	private final JobStateObserver jobObserver;

	public EditorWindow(DownloadContext context) {
		this.context = context;

		// The views must exist before the observer built at the end routes jobs into them.
		this.queueView = new QueueListView(this, context);
		this.transferView = new TransferListView(this, context);
		this.finishedView = new SplitListView(this, context);
		this.allView = new ShortListView(this, context);

		this.statsPanel = new JobPackageStatsPanel();
		this.statsPanel.setOwner(this);
		this.statsPanel.setJobPackage(context);

		this.viewTabs = new JTabbedPane();
		for (AbstractJobPanel view : getViews()) {
			// Tab order follows getViews(): queue, in progress, finished, all.
			this.viewTabs.addTab(view.getDisplayName(), view.getIcon(), view);
		}
		this.viewTabs.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// Null when no view tab is selected.
				AbstractJobPanel view = (AbstractJobPanel) viewTabs.getSelectedComponent();
				if (view != null) {
					view.select();
				}
			}
		});

		setLayout(new BorderLayout());
		add(this.statsPanel, BorderLayout.NORTH);
		add(this.viewTabs, BorderLayout.CENTER);

		// A stored session gets the session icon, any other package the package icon.
		this.tabComponent = new TabComponent(this, AppConfig.getIcon(
				context instanceof JobPackageSessionHolder ? IconResource.SESSION_MEDIUM : IconResource.JP_MEDIUM),
				context.getName());
		// Sets the header's initial state, including the unsaved mark.
		this.tabComponent.fireStateChanged();

		// The package's own jobs (the start URLs, or the jobs of a stored session) are shown
		// until a run replaces them with the dispatcher's.
		this.jobObserver = new JobStateObserver(this);
		this.jobObserver.showJobs(context.getJobPackage().getJobs());
	}

	final AbstractJobPanel[] getViews() {
		// A new array per call, always in the same order.
		return new AbstractJobPanel[] { this.queueView, this.transferView, this.finishedView, this.allView };
	}

	public TabComponent getTabComponent() {
		return this.tabComponent;
	}

	/**
	 * Null before any run and after cleanUp().
	 */
	public Dispatcher getDispatcher() {
		return this.dispatcher;
	}

	public void setDispatcher(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public int getDispatcherId() {
		return this.dispatcherId;
	}

	public void setDispatcherId(int dispatcherId) {
		this.dispatcherId = dispatcherId;
	}

	public DownloadContext getDownloadContext() {
		return this.context;
	}

	public DownloadContext getContext() {
		return this.context;
	}

	public SerializableJobPackage getJobPackage() {
		return this.context.getJobPackage();
	}

	public String getId() {
		return this.context.getId();
	}

	/**
	 * The observer of the job events of a run, which fills the views.
	 */
	public EventObserver getEventObserver() {
		return this.jobObserver;
	}

	/**
	 * After an edit: the header shows the package's name and unsaved mark; before any run the
	 * views show its new jobs.
	 */
	public void showPackage() {
		this.tabComponent.fireStateChanged();
		// Once a dispatcher is set, the views show the run's jobs and are left alone here.
		// Clearing first drops jobs the edit removed.
		if (this.dispatcher == null) {
			this.jobObserver.clear();
			this.jobObserver.showJobs(this.context.getJobPackage().getJobs());
		}
	}

	/**
	 * Empties every table of this tab.
	 */
	public void clear() {
		this.jobObserver.clear();
	}

	/**
	 * A plugin's request to show an entry: the finished view filtered by the column, with the
	 * entry selected in the plugin's details.
	 */
	public void handleRequest(String id, ColumnType column) {
		// The finished view is selected before it is filtered and the detail picked.
		this.viewTabs.setSelectedComponent(this.finishedView);
		this.finishedView.filterByColumn(id, column);
		this.finishedView.getDetailsView().selectDetail(id);
	}

	/**
	 * Called after the tab has been removed: stops the tables' event threads and lets go of the
	 * jobs and the dispatcher.
	 */
	public void cleanUp() {
		this.jobObserver.release();
		for (AbstractJobPanel view : getViews()) {
			((JobListView) view).table.shutdown();
		}
		// Drops this package's entry, keyed by its id, from the shared registry.
		ContextRegistry.jobModels.remove(this.context.getId());
		this.dispatcher = null;
	}

	/**
	 * The dispatcher's events, relayed while a run goes on, update the statistics.
	 */
	@Override
	public void processEvent(final Event event) {
		// Events may arrive off the event thread; the statistics panel is updated on it.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				statsPanel.processEvent(event);
			}
		});
	}
}
