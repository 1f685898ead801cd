/*
 * Kinds of queued job list change that the dispatcher applies to the rows.
 */
package com.app.core.ui.main.jobs.table;

public enum JobEventType {
		ADD, REMOVE, CHANGE, CLEAR;
	}
