package com.app.core.ui.main.jobs.table;

/**
 * Regex is the only filter kind; other kinds leave rows unfiltered in FilterManager.
 */
public enum FilterType
{
  REGEX;
  
  private FilterType() {}
}
