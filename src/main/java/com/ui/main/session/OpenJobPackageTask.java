/*
 * Runnable that opens a list of DownloadContext objects in the main window one after another, run
 * on its own thread by JobPackageController.openJobPackages. The first exception stops the
 * remaining packages, shows an error message and is logged. In every case the progress listener
 * then receives a STOPED event, which ends the STARTED event the controller sent.
 */
package com.ui.main.session;

import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.ui.main.AppWindows;
import com.app.core.ui.components.progress.DialogProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;
import com.app.model.download.DownloadContext;

import java.util.Iterator;
import java.util.List;

class OpenJobPackageTask implements Runnable {
	
	final JobPackageController controller;

	final List jobPackages;
	
	final AppWindows frame;
	
	final boolean openAsNew;
	
	final DialogProgressListener progress;

	OpenJobPackageTask(
			JobPackageController controller,
			List jobPackages,
			AppWindows frame,
			boolean openAsNew,
			DialogProgressListener progress
			)
	{
		this.controller = controller;
		this.jobPackages = jobPackages;
		this.frame = frame;
		this.openAsNew = openAsNew;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		try {
			
			Iterator i = jobPackages.iterator();
			while(i.hasNext()) {
				DownloadContext context = (DownloadContext)i.next();
				// openAsNew is passed unchanged for every package in the list.
				frame.open(context, openAsNew);
			}	
			
		}
		catch(Exception e) {
			MessageDialogs.show(
					MessageType.ERROR,
					"Cannot open Job Package. Please report this error.",
					(String)null
			);
			
			JobPackageController.log.error(e.getMessage(), e);
		}
		finally {
			progress.onProgress(new ProgressEvent(JobStatus.STOPED, "Done."));
		}
	}
}
