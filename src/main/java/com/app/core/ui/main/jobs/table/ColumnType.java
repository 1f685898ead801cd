/*
 * Describes one table column: a header label, a hidden flag and how a cell value is read from a
 * job and its row index. This base class yields an empty string typed as String. Subclasses
 * override getValue and getValueClass, and the shared static instances are the columns the tables
 * choose from.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * 展示列类型， 需要其他 类型可以去实现之
 */
@SuppressWarnings({ "rawtypes" })
public class ColumnType {
	
	// Each column is one shared object, so identity comparison works; the hidden flag is true only
	// for ID and the unlabelled plugin column.
	public static final ColumnType NUMBER_COLUMN = new IndexColumn("#", false);
	public static final ColumnType ID_COLUMN = new IdColumn("ID", true);
	public static final ColumnType URL_COLUMN = new UrlColumn("URL", false);
	public static final ColumnType STATE_COLUMN = new StateColumn("State", false);
	public static final ColumnType PROGRESS_COLUMN = new ProgressColumn("Progress", false);
	public static final ColumnType SIZE_COLUMN = new SizeColumn("Size", false);
	public static final ColumnType PRIORITY_COLUMN = new PriorityColumn("Priority", false);
	public static final ColumnType DEPTH_COLUMN = new DepthColumn("Depth", false);
	public static final ColumnType STATUS_CODE_COLUMN = new StatusColumn("Status Code", false);
	public static final ColumnType PARENT_URL_COLUMN = new ParentUrlColumn("Parent URL", false);
	public static final ColumnType PLUGIN_COLUMN = new PluginColumn("", true);
	public static final ColumnType DOWNLOADED_COLUMN = new DownloadedColumn("Downloaded", false);
	// Same label as SIZE_COLUMN but a separate object, so the two are told apart by identity.
	public static final ColumnType CONTENT_SIZE_COLUMN = new ContentSizeColumn("Size", false);
	public static final ColumnType SPEED_COLUMN = new SpeedColumn("Speed", false);
	public static final ColumnType RETRIES_COLUMN = new RetriesColumn("Retries", false);
	// The names the tables and the views use. The second column of every view is the URL, which
	// the default filter targets by its label.
	public static final ColumnType FIRST_COLUMN = STATE_COLUMN;
	public static final ColumnType SECOND_COLUMN = URL_COLUMN;
	// Aliases are the same objects as their targets, e.g. STATUS == STATE_COLUMN is true.
	public static final ColumnType STATUS = STATE_COLUMN;
	public static final ColumnType URL = URL_COLUMN;
	public static final ColumnType SIZE = CONTENT_SIZE_COLUMN;
	public static final ColumnType DEPTH = DEPTH_COLUMN;
	public static final ColumnType PRIORITY = PRIORITY_COLUMN;
	public static final ColumnType PROGRESS = PROGRESS_COLUMN;
	public static final ColumnType ID = ID_COLUMN;
	public static final ColumnType DOWNLOADED = DOWNLOADED_COLUMN;
	public static final ColumnType SPEED = SPEED_COLUMN;
	public static final ColumnType RETRIES = RETRIES_COLUMN;
	private final String label;
	private final boolean hidden;

	public ColumnType(String label, boolean hidden) {
		this.label = label;
		this.hidden = hidden;
	}

	public String getLabel() {
		return this.label;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	// The job and row index are ignored here; any job at any row gives the empty string.
	public Object getValue(UrlDownloadJob job, int rowIndex) {
		return "";
	}

	public Class getValueClass() {
		return String.class;
	}

}
