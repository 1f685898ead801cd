/*
 * Base Swing panel for one job list view: the view kind supplies its display name and icon, and
 * subclasses supply job storage, filtering and button state. The optional editor window and
 * download context are kept for subclasses. shutdown empties the list through removeAllJobs before
 * it calls updateButtons, so the buttons see the emptied list.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.Icon;
import javax.swing.JPanel;

import com.app.client.ui.main.tabs.EditorWindow;
import com.app.model.download.DownloadContext;
import com.qualania.util.AppConfig;

/**
 * job面板窗,用于 显示 队列 ,下载列表, 展示 Job相关
 */
public abstract class AbstractJobPanel extends JPanel {

	protected EditorWindow	config;
	private ViewType	tab;
	protected DownloadContext context;

	/**
	 * Leaves config and context null; setDownloadContext may set the context later.
	 */
	public AbstractJobPanel(ViewType tab) {
		this.tab = tab;
	}

	public AbstractJobPanel(ViewType	tab, EditorWindow config,DownloadContext context) {
		this.tab = tab;
		this.config = config;
		this.context = context;
	}

	public abstract void setDownloadContext(DownloadContext downloadContext);

	public abstract void addJob(UrlDownloadJob job);

	public abstract void removeJob(UrlDownloadJob job);

	public abstract void clearJobs();
	
	public abstract void	removeAllJobs();

	public void shutdown() {
		removeAllJobs();
		updateButtons();
	}

	protected abstract void updateButtons();

	public abstract void filterByUrl(String url);

	public abstract void filterByColumn(String keyword,
			ColumnType columnType);

	public ViewType getTab() {
		return this.tab;
	}

	public void setTab(ViewType tab) {
		this.tab = tab;
	}

	public String getDisplayName() {
		// Needs a non-null tab, here and in getIcon.
		return this.tab.getName();
	}

	public void select() {
	}

	public Icon getIcon() {
		return AppConfig.getIcon(this.tab.getIconKey());
	}
}
