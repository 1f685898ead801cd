package com.app.model.download;

import java.util.List;

public interface SettingsPage {
	
	public void show();
	
	/**
	 * Fills the page from the package context.
	 */
	public void loadSettings(DownloadContext ctx);
	
	public void saveSettings(DownloadContext ctx);
	
	public List validateSettings();

}
