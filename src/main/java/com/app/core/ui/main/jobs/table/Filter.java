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
	public Filter(String paramString, ColumnType paramColumnType) {
		this(FilterType.REGEX, paramString, paramColumnType);
	}

	public Filter(FilterType paramFilterType, String paramString, ColumnType paramColumnType) {
		type = paramFilterType;
		value = paramString;
		column = paramColumnType;
	}

	/**
	 * A description, when set, replaces the column label and value in the filter label's text.
	 */
	public Filter(FilterType paramFilterType, String paramString1, ColumnType paramColumnType, String paramString2) {
		this(paramFilterType, paramString1, paramColumnType);
		description = paramString2;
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
