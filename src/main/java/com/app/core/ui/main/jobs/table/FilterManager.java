package com.app.core.ui.main.jobs.table;

import java.util.regex.PatternSyntaxException;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

/**
 * Installs a row sorter on first use and reports each applied filter to the listener.
 */
public class FilterManager {

	private boolean active;
	private JTable table;
	private TableRowSorter sorter;
	private DefaultFilter noFilter = new DefaultFilter(this);
	private FilterListener listener;

	public FilterManager(JTable table, FilterListener listener) {
		this.table = table;
		this.listener = listener;
	}

	public void clearFilters() {
		applyFilter(noFilter);
	}

	/**
	 * The column label must match a column header, or getColumnIndex throws
	 * IllegalArgumentException.
	 */
	public void applyFilter(Filter filter) {
		ensureSorter();

		String value = filter.getValue();
		String label = filter.getColumn().getLabel();
		int modelColumn = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndex(label));
		RowFilter rowFilter = null;

		FilterType type = filter.getType();
		if (FilterType.REGEX.equals(type)) {
			// The value is a regular expression; bad syntax leaves the sorter unchanged.
			try {
				rowFilter = RowFilter.regexFilter(value, modelColumn);
			} catch (PatternSyntaxException e) {
				// An unfinished expression, for example "(" while typing, keeps the current filter.
				return;
			}
		}
		sorter.setRowFilter(rowFilter);
		// Clears any sort keys each time, so the current sort order is dropped.
		sorter.setSortKeys(null);
		// An empty value counts as CLEAR; a null value throws here.
		if (!value.equals(""))
			listener.onFilterChanged(FilterAction.FILTER, filter);
		else
			listener.onFilterChanged(FilterAction.CLEAR, filter);
	}

	public void setFilter(String value, ColumnType column) {
		applyFilter(new Filter(FilterType.REGEX, value, column));
	}

	/**
	 * Keeps an existing sorter.
	 */
	private void ensureSorter() {
		if (table.getRowSorter() != null) {
			sorter = (TableRowSorter) table.getRowSorter();
			return;
		}
		sorter = new TableRowSorter(table.getModel());
		table.setRowSorter(sorter);
		sorter.setSortsOnUpdates(true);
	}
}
