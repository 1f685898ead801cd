package com.app.model.download;

import java.util.List;

public interface SettingsPage {
	
	public void show();
	
	/**
	 * Called once per package context as packages come and go.
	 */
	public void onPackageAdded(DownloadContext ctx);
	
	public void onPackageRemoved(DownloadContext ctx);
	
	public List getJobPackages();

}
