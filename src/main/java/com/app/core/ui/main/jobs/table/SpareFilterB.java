package com.app.core.ui.main.jobs.table;

/**
 * An empty class with no members.
 */
class SpareFilterB
{
}
