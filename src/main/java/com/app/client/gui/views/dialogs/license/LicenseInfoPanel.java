/*
 * Displays the installed license as a property table and offers a button to install a new one. The
 * constructor builds the components before calling loadLicense, which asks LicensesManager for the
 * current license and fills the table. The install button goes through InstallClickListener to
 * onInstallClicked, which opens the install dialog and then loads the license again.
 */
package com.app.client.gui.views.dialogs.license;

import com.app.core.ui.components.table.PropertyTable;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * Panel that displays information related to the installed license.
 */
public class LicenseInfoPanel extends JPanel {
	private JScrollPane scrollPane;
	private PropertyTable licenseView;
	private JSeparator separator;
	private JButton installButton;
	
	public LicenseInfoPanel() {
		initComponents();
		licenseView.removeHeader();
		loadLicense();
	}
	
	/**
	 * Load the license values.
	 */
	private void loadLicense(){
		LicensesManager manager = new LicensesManager();
		// The map is left untyped so that the manager's result and the String-array fallback below
		// can share one variable.
		Map map;
		try{
			map = manager.getLicense();
		}catch(InvalidLicenseException e){
			// Says why there is no license to show, for example that none is installed.
			map = new LinkedHashMap();
			// Makes a single row keyed License whose value is a one-element array holding the
			// exception message.
			map.put("License", new String[] { e.getMessage() });
		}
		licenseView.setMap(map);
	}
	
	private void initComponents() {
		scrollPane = new JScrollPane();
		licenseView = new PropertyTable();
		separator = new JSeparator();
		installButton = new JButton();

		//======== this ========
		setLayout(new GridBagLayout());

		//======== scrollPane ========
		scrollPane.setViewportView(licenseView);
		add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(separator, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));

		//---- installButton ----
		installButton.setText("Install New License...");
		installButton.addActionListener(new InstallClickListener(this));
		add(installButton, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		
	}
	
	/**
	 * Reloads after showDialog returns so the table shows whatever license is installed at that
	 * point.
	 */
	final void onInstallClicked(ActionEvent evt){
		InstallLicenseDialog.showDialog();
		loadLicense();
	}
	
}
