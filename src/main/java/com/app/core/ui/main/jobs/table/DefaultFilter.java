package com.app.core.ui.main.jobs.table;

/**
 * An empty regex on the second column, which matches every row.
 */
public class DefaultFilter extends Filter {

	final FilterManager owner;

	public DefaultFilter(FilterManager owner) {
		super(FilterType.REGEX, "", ColumnType.SECOND_COLUMN);
		this.owner = owner;
	}
}
