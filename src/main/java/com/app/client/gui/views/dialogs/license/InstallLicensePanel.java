/*
 * Lets the user pick one license file, validate it, preview its contents and install it. The
 * browse button's BrowseFileListener stores the chosen file in the package-private file field and
 * calls setFile. setFile checks the file with LicensesManager, fills the table and enables the
 * install button only on success. SaveLicenseListener then saves that same file and disposes of
 * the owning dialog. The fields browseButton, file and dialog are package-private so those
 * listeners can reach them.
 */
package com.app.client.gui.views.dialogs.license;

import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.core.ui.components.table.PropertyTable;
import com.alee.laf.button.WebButton;
import com.darcyripper.core.InvalidLicenseException;
import com.darcyripper.core.LicensesManager;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

public class InstallLicensePanel extends JPanel {
	final InstallLicenseDialog dialog;
	
	/* UI Elements */
	JButton browseButton;
	private JSeparator separator;
	private JScrollPane scrollPane;
	private PropertyTable licenseView;
	private JButton installButton;
	
	/* Value */
	File file;
	
	public InstallLicensePanel(InstallLicenseDialog dialog){
		this.dialog = dialog;
		init();
	}
	
	/**
	 * initComponents must run first, since every following line uses the components it creates;
	 * the install button starts disabled until a file passes the check.
	 */
	private void init(){
		initComponents();
		licenseView.removeHeader();
		licenseView.setMap(new HashMap<String, String>());
		installButton.setEnabled(false);
		installButton.addActionListener(new SaveLicenseListener(this));
		browseButton.addActionListener(new BrowseFileListener(this));
	}
	
	/**
	 * Does not store the file itself, so the caller must set the file field. Disabling the install
	 * button first keeps it off whenever checkLicense throws.
	 */
	final void setFile(File file){
		installButton.setEnabled(false);
		LicensesManager manager = new LicensesManager();
		Map map = null;
		try{
			// Try to check the file. If no error occurs, show the
			// license and enable the install button.
			map = manager.checkLicense(file);
		}
		// If the license file is not valid, we display an error.
		catch(InvalidLicenseException e){
			licenseView.setMap(new HashMap<String, String>());
			setErrorState(true);
			installButton.setEnabled(false);
			MessageDialogs.showMessage(MessageType.ERROR, e.getMessage(), (String) null);
			return;
		}
		setErrorState(false);
		licenseView.setMap(map);
		installButton.setEnabled(true);
	}
	
	/**
	 * Red browse-button text marks a rejected file, and black restores the normal look after a
	 * successful check.
	 */
	private void setErrorState(boolean error){
		if(error)
			browseButton.setForeground(Color.RED);
		else
			browseButton.setForeground(Color.BLACK);
	}
	
	private void initComponents() {
		browseButton = new WebButton("Choose a License file...");
		separator = new JSeparator();
		scrollPane = new JScrollPane();
		licenseView = new PropertyTable();
		installButton = ButtonFactory.createWideButton("Install this License");
		
		//======== this ========
		setLayout(new GridBagLayout());
		
		//---- browseButton ----
		add(browseButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
		add(separator, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		
		//======== scrollPane ========
		scrollPane.setViewportView(licenseView);
		// This is the only row with vertical weight, so the license table takes all extra height;
		// RELATIVE stacks each row under the one before it.
		add(scrollPane, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(installButton, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 0, 0, 0), 0, 0));
		
	}
}
