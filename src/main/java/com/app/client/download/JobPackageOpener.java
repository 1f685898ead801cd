package com.app.client.download;

import com.app.model.download.DownloadContext;

/**
 * Opens a job package, each in a tab of its own.
 */
public interface JobPackageOpener {

    /**
     * Each call opens a separate tab, also when the same package is opened again.
     */
    void open(DownloadContext jobPackage, boolean enableEditing);
}
