/*
 * Enum of four job list kinds, each with a display name and an icon key; the names and icons match
 * the four shared ViewType instances.
 */
package com.app.core.ui.main.jobs.table;

import com.qualania.util.IconResource;

public enum JobListTabType {
		QUEUE("Queue", IconResource.FILES_QUEUE), INPROGRESS("In Progress",
				IconResource.FILES_PROGRESS), FINISHED("Finished",
				IconResource.FILES_FINISHED), ALL("All", IconResource.FILES_ALL);
		private final String name;
		private final IconResource iconKey;

		private JobListTabType(String name, IconResource iconKey) {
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
