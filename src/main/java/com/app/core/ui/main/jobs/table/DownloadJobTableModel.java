/*
 * Read-only table model over a list of download jobs, with each cell computed by the column object
 * at that index. Adds, removes, clears and job property changes go into the dispatcher's queue and
 * reach the rows on the event thread at its next pass. removeAllJobs instead empties the rows at
 * once, on the caller's thread.
 */
package com.app.core.ui.main.jobs.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.qualania.util.DelegatingList;

public class DownloadJobTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 7125707024529473869L;
	static final Log log = LogFactory.getLog(DownloadJobTableModel.class);
	/**
	 * Milliseconds the dispatcher sleeps before each pass.
	 */
	static final int POLL_INTERVAL = 150;
	/**
	 * Synchronized because the dispatcher's passes, removeAllNow and the table's reads can come
	 * from different threads.
	 */
	final List rows;
	private final List columns;
	transient JobEventDispatcher	dispatcher = null;


	public DownloadJobTableModel(List columns) {
		this.columns = columns;
		rows = Collections.synchronizedList(new DelegatingList());
		// Each model starts its own polling thread here, and that thread runs until stop.
		dispatcher = new JobEventDispatcher(this);
		dispatcher.start();
	}

	@Override
	public String getColumnName(int columnIndex) {
		ColumnType column = (ColumnType) this.columns.get(columnIndex);
		// A null column entry gives an empty header rather than a failure.
		if (column == null) {
			return "";
		}
		return column.getLabel();
	}

	@Override
	public int getColumnCount() {
		return this.columns.size();
	}

	@Override
	public int getRowCount() {
		return this.rows.size();
	}

	
	/**
	 * 獲取值 供 表格  CellRender調用
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		UrlDownloadJob job = (UrlDownloadJob) this.rows.get(rowIndex);

		return getCellValue(job, rowIndex, columnIndex);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class getColumnClass(int columnIndex) {
		ColumnType column = (ColumnType) this.columns.get(columnIndex);
		return column.getValueClass();
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Read-only: a double-click opens the job's URL info instead of a cell editor.
		return false;
	}

	@SuppressWarnings("unchecked")
	public List getJobs() {
		return this.rows;
	}

	public UrlDownloadJob getJob(int rowIndex) {
		// Out-of-range indexes, e.g. -1 or the row count itself, give null.
		if ((rowIndex < 0) || (rowIndex >= this.rows.size())) {
			return null;
		}
		return (UrlDownloadJob) this.rows.get(rowIndex);
	}

	public void addJob(UrlDownloadJob job) {
		// The row appears only after the next dispatcher pass, so getRowCount does not count it
		// yet.
		dispatcher.enqueueAdd(job);
	}

	public void removeJob(UrlDownloadJob job) {
		dispatcher.enqueueRemove(job);
	}

	public void clearJobs() {
		dispatcher.enqueueClear();
	}
	
	public void removeAllJobs(){
		// Unlike clearJobs, acts now and also drops every event still queued.
		dispatcher.removeAllNow();
	}

	public void stop() {
		// Only sets the stop flag; the thread leaves its loop after the current sleep and pass.
		dispatcher.stop();
	}

	private Object getCellValue(UrlDownloadJob job, int rowIndex,
			int columnIndex) {
		ColumnType column = (ColumnType) this.columns.get(columnIndex);

		return column.getValue(job, rowIndex);
	}

	@Override
	public void fireTableDataChanged() {
		fireTableChanged(new TableModelEvent(this));
	}

	@Override
	public void fireTableStructureChanged() {
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	@Override
	public void fireTableRowsInserted(int firstRow, int lastRow) {
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	@Override
	public void fireTableRowsUpdated(int firstRow, int lastRow) {
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
	}

	@Override
	public void fireTableRowsDeleted(int firstRow, int lastRow) {
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}
}
