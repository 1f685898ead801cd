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

	public FilterManager(JTable paramJTable, FilterListener paramFilterListener) {
		table = paramJTable;
		listener = paramFilterListener;
	}

	public void clearFilters() {
		applyFilter(noFilter);
	}

	/**
	 * The column label must match a column header, or getColumnIndex throws
	 * IllegalArgumentException.
	 */
	public void applyFilter(Filter paramFilter) {
		ensureSorter();

		String str = paramFilter.getValue();
		String s = paramFilter.getColumn().getLabel();
		int i = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndex(s));
		RowFilter rowFilter = null;

		FilterType type = paramFilter.getType();
		if (FilterType.REGEX.equals(type)) {
			// The value is a regular expression; bad syntax leaves the sorter unchanged.
			try {
				rowFilter = RowFilter.regexFilter(str, i);
			} catch (PatternSyntaxException e) {
				// An unfinished expression, for example "(" while typing, keeps the current filter.
				return;
			}
		}
		sorter.setRowFilter(rowFilter);
		// Clears any sort keys each time, so the current sort order is dropped.
		sorter.setSortKeys(null);
		// An empty value counts as CLEAR; a null value throws here.
		if (!str.equals(""))
			listener.onFilterChanged(FilterAction.FILTER, paramFilter);
		else
			listener.onFilterChanged(FilterAction.CLEAR, paramFilter);
	}

	public void setFilter(String paramString, ColumnType paramColumnType) {
		applyFilter(new Filter(FilterType.REGEX, paramString, paramColumnType));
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
