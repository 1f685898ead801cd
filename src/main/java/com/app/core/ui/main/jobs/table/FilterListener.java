package com.app.core.ui.main.jobs.table;

/**
 * Receives FILTER when a non-empty filter is applied and CLEAR when the value is empty.
 */
public abstract interface FilterListener
{
  public abstract void onFilterChanged(FilterAction action, Filter filter);
}
