/*
 * Builds a dialog listing the application's name, version, website and contact e-mail in a
 * two-column grid, with captions on the left and values on the right. Each show() call makes a
 * fresh AboutView and makes it visible. The view's constructor fills the grid, adds a close
 * button, sizes the window to its content and places it relative to the main window.
 */
package com.app.desktop.gui.common.tools.about;

import com.app.client.config.AppInfo;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.LinkLabelFactory;
import com.app.desktop.ui.components.dialog.HeaderDialog;
import com.ui.main.AppWindows;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The About dialog: name, version, website and contact of the application, from AppInfo. Not a
 * dialog itself, because a static show() cannot sit beside Dialog.show().
 */
public class AboutDialog {

	/**
	 * A new view is built on every call, so no instance is kept or reused between openings.
	 */
	public static void show() {
		new AboutView().setVisible(true);
	}

	static class AboutView extends HeaderDialog {

		AboutView() {
			super("About", AppInfo.getApplicationFullName());

			JPanel panel = new JPanel(new GridBagLayout());
			addRow(panel, 0, "Name:", new JLabel(AppInfo.getApplicationName()));
			addRow(panel, 1, "Version:", new JLabel(AppInfo.getApplicationVersion()));
			addRow(panel, 2, "Website:", LinkLabelFactory.createUrlLabel(AppInfo.getApplicationWebsite()));
			addRow(panel, 3, "Contact:", LinkLabelFactory.createEmailLabel(AppInfo.getApplicationContactEmail()));
			addContent(panel);
			addButton(ButtonFactory.createCloseButton(this, "OK"));
			// pack comes after all rows and the button are added, so the size fits them.
			// setLocationRelativeTo comes after pack because placing the window uses its final
			// size.
			pack();
			setResizable(false);
			setLocationRelativeTo(AppWindows.getMainWindow());
		}

		/**
		 * Column 0 holds the caption with no extra width and a 10 pixel gap to its right. Column 1
		 * takes all spare width (weightx 1.0) and fills it horizontally, so long values widen
		 * while captions stay put.
		 */
		private static void addRow(JPanel panel, int row, String caption, JLabel value) {
			panel.add(new JLabel(caption), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 10), 0, 0));
			panel.add(value, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0));
		}
	}

}
