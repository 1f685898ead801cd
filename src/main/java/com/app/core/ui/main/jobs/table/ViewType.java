/*
 * Names a kind of job list view with its display name and icon key; four shared instances cover
 * queue, in progress, finished and all.
 */
package com.app.core.ui.main.jobs.table;

import com.qualania.util.IconResource;

public class ViewType {
	public static final ViewType QUEUE = new ViewType("Queue",
			IconResource.FILES_QUEUE);

	public static final ViewType IN_PROGRESS = new ViewType("In Progress",
			IconResource.FILES_PROGRESS);

	public static final ViewType FINISHED = new ViewType("Finished",
			IconResource.FILES_FINISHED);

	public static final ViewType ALL = new ViewType("All",
			IconResource.FILES_ALL);

	// The names the list views use for the same four kinds.
	public static final ViewType QUEUE_LIST = QUEUE;
	/**
	 * Aliases are the same objects, so TRANSFER_LIST == IN_PROGRESS is true. A ViewType made with
	 * the public constructor never equals these, since equals is not overridden.
	 */
	public static final ViewType TRANSFER_LIST = IN_PROGRESS;
	public static final ViewType SPLIT_LIST = FINISHED;
	public static final ViewType SHORT_LIST = ALL;
	private final String name;
	private final IconResource iconKey;

	public ViewType(String name, IconResource iconKey) {
		this.name = name;
		this.iconKey = iconKey;
	}

	public String getName() {
		return this.name;
	}

	public IconResource getIconKey() {
		return this.iconKey;
	}
}
