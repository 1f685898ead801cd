/*
 * Builds the fixed-size, non-resizable install dialog around an InstallLicensePanel, which
 * receives this dialog so its save listener can dispose of it.
 */
package com.app.client.gui.views.dialogs.license;

import com.app.desktop.ui.components.dialog.BaseDialog;
import com.ui.main.AppWindows;

import java.awt.Dimension;
import java.awt.Point;

public class InstallLicenseDialog extends BaseDialog {
	public InstallLicenseDialog(){
		super(AppWindows.getMainWindow(), "Install New License", "Install a new license.");
		
		final InstallLicensePanel panel = new InstallLicensePanel(this);
		addContent(panel);
		setFixedSize(new Dimension(500, 450));
		setResizable(false);
		setLocationRelativeTo(AppWindows.getMainWindow());
		
		// Offset the dialog from the main window's center.
		Point pos = getLocation();
		// Shifts the dialog right and down by 100 pixels, so a centered position of (400, 300)
		// becomes (500, 400).
		pos.setLocation(pos.getX() + 100, pos.getY() + 100);
		setLocation(pos);
	}
	
	public static void showDialog(){
		new InstallLicenseDialog().setVisible(true);
	}
}
