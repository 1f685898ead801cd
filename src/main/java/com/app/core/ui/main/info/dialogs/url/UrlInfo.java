/*
 * Builds and shows a dialog for a single URL download job, with a DetailsPanel filled from the job
 * in the centre and Close and Help buttons at the bottom right.
 */
package com.app.core.ui.main.info.dialogs.url;

import com.a.a.g.c.e.b.details.DetailsPanel;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.desktop.gui.common.help.HelpTopic;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Read-only dialog about one URL job: its details and reply headers.
 */
public final class UrlInfo {

	private UrlInfo() {
	}

	/**
	 * Shows the job's details over the owner window (which may be null); a null job shows nothing.
	 */
	public static void show(UrlDownloadJob job, Window owner) {
		if (job == null) {
			return;
		}

		JDialog dialog = new JDialog(owner, "URL Info - " + job.getUrl());
		// Disposing on close releases the dialog's resources, since a new dialog is built on each
		// call.
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));

		DetailsPanel details = new DetailsPanel();
		details.update(job);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ButtonFactory.createCloseButton(dialog, "Close"));
		buttons.add(ButtonFactory.createHelpButton(HelpTopic.JOB_PACKAGE_URL_INFO));

		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(details, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		// Set before pack() so the packed size is 600 by 450 rather than the content's own
		// preferred size.
		dialog.setPreferredSize(new Dimension(600, 450));
		dialog.pack();
		// With a null owner the dialog is centred on the screen.
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}
