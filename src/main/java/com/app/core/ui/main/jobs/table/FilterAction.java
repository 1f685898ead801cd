package com.app.core.ui.main.jobs.table;

/**
 * Tells a FilterListener whether a filter was set or removed.
 */
public enum FilterAction
{
    FILTER,
    CLEAR;
  
    private FilterAction() {}
}
