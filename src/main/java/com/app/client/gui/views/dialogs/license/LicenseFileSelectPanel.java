/*
 * Offers a file drop area for choosing a license, previews the first selected file's contents and
 * installs it. FileSelectionHandler reacts to each selection change by checking the first file,
 * filling licenseView and turning the install button on or off. InstallSelectedListener saves the
 * first selected file and disposes of the dialog. Those listeners reach installButton,
 * licenseView, fileSelector and dialog directly through package-private access.
 */
package com.app.client.gui.views.dialogs.license;

import com.app.desktop.ui.components.ScrollPanel;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.core.ui.components.filedrop.LicenseFileDrop;
import com.app.core.ui.components.table.PropertyTable;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * This panel allows for selecting a license file to install.
 */
public class LicenseFileSelectPanel extends JPanel {
	/* UI ELEMENTS */
	JButton installButton;
	PropertyTable licenseView;
	LicenseFileDrop fileSelector;
	private JScrollPane selectorScroll;
	private JScrollPane scrollPane;
	private JSeparator separator;
	
	/* VALUES */
	final InstallLicenseDialog dialog;
	
	public LicenseFileSelectPanel(InstallLicenseDialog dialog) {
		this.dialog = dialog;
		init();
	}
	
	private void init(){
		initComponents();
		licenseView.removeHeader();
		licenseView.setMap(new HashMap<String, String>());
		installButton.setEnabled(false);
		installButton.addActionListener(new InstallSelectedListener(this));
	}
	
	/**
	 * Tints the drop area pink for an invalid file and white otherwise.
	 */
	final void setErrorState(boolean error){
		if(error)
			fileSelector.setBackground(new Color(255, 156, 169));
		else
			fileSelector.setBackground(Color.WHITE);
	}
	
	private void initComponents() {
		selectorScroll = createFileSelector();
		separator = new JSeparator();
		scrollPane = new JScrollPane();
		licenseView = new PropertyTable();
		installButton = ButtonFactory.createWideButton("Install this License");
		
		//======== this ========
		setLayout(new GridBagLayout());
		
		//---- selectorScroll ----
		add(selectorScroll, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
		add(separator, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 10, 0), 0, 0));
		
		//======== scrollPane ========
		scrollPane.setViewportView(licenseView);
		add(scrollPane, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		// This row has a weighty of 1.0, like the selector and the table, so spare height is split
		// evenly: 90 extra pixels give each of the three rows 30. The button is pinned to the
		// bottom of its cell.
		add(installButton, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 1.0,
				GridBagConstraints.PAGE_END, GridBagConstraints.NONE,
				new Insets(10, 0, 0, 0), 0, 0));
		
	}
	
	/**
	 * Assigns the fileSelector field as a side effect and attaches the selection handler before
	 * wrapping the selector in a scroll panel.
	 */
	private JScrollPane createFileSelector(){
		fileSelector = new LicenseFileDrop();
		fileSelector.addFileSelectionListener(new FileSelectionHandler(this));
		return new ScrollPanel(fileSelector);
	}
}
