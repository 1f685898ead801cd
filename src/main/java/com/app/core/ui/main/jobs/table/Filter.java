package com.app.core.ui.main.jobs.table;

/**
 * Filter object models a filter.
 */
public class Filter {

	private FilterType type;
	private String value;
	private ColumnType column;
	private String description;

	/**
	 * Without a type, the filter is a regex filter.
	 */
	public Filter(String value, ColumnType column) {
		this(FilterType.REGEX, value, column);
	}

	public Filter(FilterType type, String value, ColumnType column) {
		this.type = type;
		this.value = value;
		this.column = column;
	}

	/**
	 * A description, when set, replaces the column label and value in the filter label's text.
	 */
	public Filter(FilterType type, String value, ColumnType column, String description) {
		this(type, value, column);
		this.description = description;
	}

	public FilterType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public ColumnType getColumn() {
		return column;
	}
      
     public String getDescription() {
            return description;
        }
	
}
