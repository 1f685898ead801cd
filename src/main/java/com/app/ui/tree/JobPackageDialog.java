/*
 * Modal dialog that edits a download job package's settings through a tree of settings pages,
 * built once at construction, with a TreeSelectionHandler registered for selection changes.
 * applyJobPackage loads every page from a DownloadContext and stores it; buildJobPackage later
 * reads that stored context, so the load has to come first. On OK, pages are validated in walk
 * order, and the first page with errors is selected and its messages are shown. Otherwise each
 * page saves into a fresh SerializableJobPackage set on the context, which is marked unsaved. Edit
 * mode keeps the old package id and refreshes the owner's tab instead of opening a new one.
 */
package com.app.ui.tree;

import com.alee.global.StyleConstants;
import com.alee.laf.panel.WebPanel;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.ui.main.AppWindows;
import com.ui.main.session.JobPackageController;
import com.app.ui.tree.editor.BasicSettings;
import com.velverex.ui.AuthenticationSettingsPanel;
import com.velverex.ui.ConnectionOverviewPanel;
import com.velverex.ui.ConnectionSettings;
import com.velverex.ui.CookieSettingsPanel;
import com.velverex.ui.ResponseCodeSettingsPanel;
import com.app.desktop.gui.main.settings.rules.CustomRulesPanel;
import com.app.desktop.gui.main.settings.rules.ReplyContentRulesPanel;
import com.app.desktop.gui.main.settings.rules.RequestFiltersPanel;
import com.app.desktop.gui.main.settings.rules.RulesSettings;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.TreeFactory;
import com.app.desktop.gui.main.settings.SettingsSection;
import com.app.desktop.model.DialogParent;
import com.app.model.download.DownloadContext;
import com.app.model.download.SettingsPage;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.qualania.util.TreeWalker;

import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * JobPackageController uses it in this order: construct, applyJobPackage, optionally selectSection
 * and setEditMode, then setVisible, which blocks because the dialog is modal until OK or Cancel
 * disposes it.
 */
public class JobPackageDialog extends JDialog {

	private static final long serialVersionUID = -3441346245316972387L;
	
	private DialogParent parent = null;
	
	/**
	 * Stays NEW until setEditMode; buildJobPackage reads it to keep the id, and onOk reads it to
	 * pick between refreshing a tab and opening a new one.
	 */
	private DialogMode mode = DialogMode.NEW;
	
	/**
	 * Null until applyJobPackage; buildJobPackage and onOk dereference it, so applyJobPackage must
	 * run before OK can be pressed.
	 */
	private DownloadContext context = null;
	
	/**
	 * Maps each SettingsSection to its leaf tree node so selectSection can jump to it; the
	 * Connection and Custom Rules group nodes have no entry.
	 */
	private Map nodesByKey = null;
	
	private JPanel buttonPanel;
	
	private JButton cancelButton;
	private JButton okButton;
	private JButton helpButton;
	
	JPanel contentPanel;
	private JScrollPane contentScroll;
	
	JTree tree;
	private JScrollPane treeScroll;

	/**
	 * Both constructors create the section map before setup, because createTreeNodes fills it; the
	 * true argument makes the dialog modal to its owner.
	 */
	public JobPackageDialog(Frame frame, DialogParent parent) {		
		super(frame, true);
		
		nodesByKey = new HashMap();
		
		setup(parent);
	}
	
	/**
	 * Same as the Frame constructor, but owned by another dialog.
	 */
	public JobPackageDialog(Dialog dialog, DialogParent parent) {
		super(dialog, true);
		
		nodesByKey = new HashMap();
		
		setup(parent);
	}
	
	/**
	 * One-way switch with no way back to NEW; it has to happen before OK is pressed for
	 * buildJobPackage to keep the old id.
	 */
	public void setEditMode() {
		mode = DialogMode.EDIT; 
	}
	
	public boolean isEditMode() {
		return DialogMode.EDIT.equals(mode);
	}
	
	/**
	 * The order matters: initComponents creates tree, createTreeNodes fills and selects in it, and
	 * expandAllRows needs the filled model. Help is bound for the same topic to both the root pane
	 * and the Help button.
	 */
	private void setup(DialogParent parent) {
		this.parent = parent;
		
		initComponents();
		createTreeNodes();
		expandAllRows();
		
		HelpBinder.enableKeyHelp(this.getRootPane(), HelpTopic.JOB_PACKAGE_EDIT);
		HelpBinder.enableButtonHelp(helpButton, HelpTopic.JOB_PACKAGE_EDIT);
	}
	
	/**
	 * Builds the root with three children: Basic Settings, Connection with four sections and
	 * Custom Rules with three. Each leaf node is added to its parent, registered with the group
	 * panel through addSection and recorded in nodesByKey; each group panel's init runs only after
	 * all its sections are registered.
	 */
	protected void createTreeNodes() {
		
		// root node
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Job Package Settings");
		
		// map shared by basic settings and simple rules
		Map sharedValues = new HashMap();
		
		// basic settings
		DefaultMutableTreeNode basicSettingsNode = new DefaultMutableTreeNode();
		// Basic settings and simple rules are initialised with the same map, so both pages work on
		// one set of shared values.
		BasicSettings basicSettings = new BasicSettings();
		basicSettings.init(sharedValues);
		basicSettingsNode.setUserObject(new NodeItem(SettingsSection.BASIC_SETTINGS.getLabel(), basicSettings, basicSettings));
		rootNode.add(basicSettingsNode);
		nodesByKey.put(SettingsSection.BASIC_SETTINGS, basicSettingsNode);
		
		// connection
		DefaultMutableTreeNode connectionNode = new DefaultMutableTreeNode("Connection");
		ConnectionOverviewPanel connection = new ConnectionOverviewPanel(this);
		connectionNode.setUserObject(new NodeItem("Connection", connection));
		rootNode.add(connectionNode);		
			
			// basic connection settings
			DefaultMutableTreeNode connectionTypeNode = new DefaultMutableTreeNode();
			ConnectionSettings basicConnectionSettings = new ConnectionSettings();
			connectionTypeNode.setUserObject(new NodeItem(SettingsSection.BASIC_CONNECTIONS_SETTINGS.getLabel(), basicConnectionSettings, basicConnectionSettings));
			connectionNode.add(connectionTypeNode);
			
			// The overview panel receives each child's label and its node path from the root;
			// selectPath on this dialog accepts exactly such a path.
			connection.addSection(SettingsSection.BASIC_CONNECTIONS_SETTINGS.getLabel(), connectionTypeNode.getPath());
			
			nodesByKey.put(SettingsSection.BASIC_CONNECTIONS_SETTINGS, connectionTypeNode);
			
			// authentication
			DefaultMutableTreeNode authenticationNode = new DefaultMutableTreeNode();
			AuthenticationSettingsPanel authenticationSettings = new AuthenticationSettingsPanel();
			authenticationNode.setUserObject(new NodeItem(SettingsSection.AUTHENTICATION_SETTINGS.getLabel(), authenticationSettings, authenticationSettings));
			connectionNode.add(authenticationNode);
			
			connection.addSection(SettingsSection.AUTHENTICATION_SETTINGS.getLabel(), authenticationNode.getPath());
			
			nodesByKey.put(SettingsSection.AUTHENTICATION_SETTINGS, authenticationNode);

			// cookies
			DefaultMutableTreeNode cookieSettingsNode = new DefaultMutableTreeNode();
			CookieSettingsPanel cookieSettings = new CookieSettingsPanel();
			cookieSettingsNode.setUserObject(new NodeItem(SettingsSection.COOKIE_SETTINGS.getLabel(), cookieSettings, cookieSettings));
			connectionNode.add(cookieSettingsNode);
			
			connection.addSection(SettingsSection.COOKIE_SETTINGS.getLabel(), cookieSettingsNode.getPath());
			
			nodesByKey.put(SettingsSection.COOKIE_SETTINGS, cookieSettingsNode);

			// response code
			DefaultMutableTreeNode responseCodeNode = new DefaultMutableTreeNode();
			ResponseCodeSettingsPanel responseCodeSettings = new ResponseCodeSettingsPanel();
			responseCodeNode.setUserObject(new NodeItem(SettingsSection.HTTP_RESPONSE_SETTINGS.getLabel(), responseCodeSettings, responseCodeSettings));
			connectionNode.add(responseCodeNode);
			
			connection.addSection(SettingsSection.HTTP_RESPONSE_SETTINGS.getLabel(), responseCodeNode.getPath());
			
			nodesByKey.put(SettingsSection.HTTP_RESPONSE_SETTINGS, responseCodeNode);
		
			// Called once all four connection sections are registered with the panel.
			connection.init();
		
		// rules
		DefaultMutableTreeNode rulesNode = new DefaultMutableTreeNode("Custom Rules");
		CustomRulesPanel rules = new CustomRulesPanel(this);
		rulesNode.setUserObject(new NodeItem("Custom Rules", rules));
		rootNode.add(rulesNode);
			
			// simple rules
			DefaultMutableTreeNode simpleRulesNode = new DefaultMutableTreeNode();
			RulesSettings simpleRulesSettings = new RulesSettings();
			simpleRulesSettings.init(sharedValues);
			simpleRulesNode.setUserObject(
					new NodeItem(SettingsSection.SIMPLE_RULES.getLabel(), simpleRulesSettings, simpleRulesSettings));
			rulesNode.add(simpleRulesNode);
			
			rules.addSection(SettingsSection.SIMPLE_RULES.getLabel(), simpleRulesNode.getPath());
			
			nodesByKey.put(SettingsSection.SIMPLE_RULES, simpleRulesNode);
			
			// request filters
			DefaultMutableTreeNode requestFiltersNode = new DefaultMutableTreeNode();
			RequestFiltersPanel requestFiltersPanel = new RequestFiltersPanel();
			requestFiltersNode.setUserObject(
					new NodeItem(SettingsSection.REQUEST_FILTERS.getLabel(), requestFiltersPanel, requestFiltersPanel));
			rulesNode.add(requestFiltersNode);
			
			rules.addSection(SettingsSection.REQUEST_FILTERS.getLabel(), requestFiltersNode.getPath());
			
			nodesByKey.put(SettingsSection.REQUEST_FILTERS, requestFiltersNode);

			// reply content rules
			DefaultMutableTreeNode replyContentRulesNode = new DefaultMutableTreeNode();
			ReplyContentRulesPanel replyContentRulesPanel = new ReplyContentRulesPanel();
			replyContentRulesNode.setUserObject(
					new NodeItem(SettingsSection.REPLY_CONTENT_RULES.getLabel(), replyContentRulesPanel, replyContentRulesPanel));
			rulesNode.add(replyContentRulesNode);
			
			rules.addSection(SettingsSection.REPLY_CONTENT_RULES.getLabel(), replyContentRulesNode.getPath());
			
			nodesByKey.put(SettingsSection.REPLY_CONTENT_RULES, replyContentRulesNode);
			
			// Called once all three rule sections are registered with the panel.
			rules.init();
		
		// The model is set only after the whole tree exists, and the selection listener is added
		// before the first selection, so selecting Basic Settings below already reaches the
		// handler.
		DefaultTreeModel model = new DefaultTreeModel(rootNode);
		tree.setModel(model);
		tree.addTreeSelectionListener(new TreeSelectionHandler(this));
		
		// select node
		tree.setSelectionPath(new TreePath(basicSettingsNode.getPath()));
		
		pack();
	}
	
	/**
	 * getRowCount is read again on every pass: expanding a row inserts its children as new rows
	 * right after it, so the loop also reaches and expands the nested Connection and Custom Rules
	 * groups.
	 */
	private void expandAllRows() {
		for(int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
	}
	
	/**
	 * Selects the node at the end of the given root-to-node path, as produced by
	 * DefaultMutableTreeNode.getPath.
	 */
	public void selectPath(TreeNode[] nodes) {
		tree.setSelectionPath(new TreePath(nodes));
	}
	
	/**
	 * Sections without a node, including null, are ignored, since HashMap.get then returns null.
	 */
	public void selectSection(SettingsSection section) {		
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodesByKey.get(section);
		if(node == null) {
			return;
		}
		
		tree.setSelectionPath(new TreePath(node.getPath()));
	}
	
	/**
	 * Pages are collected before the context is stored, and each page loads from that same context
	 * in walk order. Calling it again reloads every page and replaces the stored context.
	 */
	public void applyJobPackage(DownloadContext ctx) {		
		List l = collectSettingsPanels();
		
		context = ctx;
		
		Iterator i = l.iterator();
		while(i.hasNext()) {
			SettingsPage p = (SettingsPage)i.next();
			p.loadSettings(context);
		}
	}
	
	/**
	 * Walks from the current model root and returns the viewers in the order the walker visits
	 * them; callers cast each element to SettingsPage, so every viewer in the tree has to be one.
	 */
	protected List collectSettingsPanels() {
		final List nodes = new ArrayList();
		
		TreeWalker walker = new TreeWalker();
		walker.addListener(new CollectSettingsVisitor(this, nodes));
		walker.walk((TreeNode)tree.getModel().getRoot());
		
		return nodes;
	}
	
	/**
	 * Returns null for nodes that are not DefaultMutableTreeNode or whose user object is not a
	 * NodeItem, such as the root, which holds a plain string.
	 */
	protected NodeItem getNodeItem(TreeNode node) {
		NodeItem item = null;
		if (node instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode)node;
			Object o = n.getUserObject();
			if(o != null && o instanceof NodeItem) {
				item = (NodeItem)o;
			}
		}
		return item;
	}
	
	/**
	 * Matches by reference and returns the first node the walker reports, or null when no node
	 * holds the page.
	 */
	protected TreeNode findNode(final SettingsPage page) {
		final List results = new ArrayList();
		
		TreeWalker walker = new TreeWalker();
		walker.addListener(new FindNodeVisitor(this, page, results));
		walker.walk((TreeNode)tree.getModel().getRoot());
		
		if(results.size() > 0){
			return (TreeNode)results.get(0);
		}
		else {
			return null;
		}
	}

	/**
	 * Returns null when any page fails validation, leaving the context's current package in place;
	 * otherwise returns the same context object, now holding a new package filled by every page.
	 */
	public DownloadContext buildJobPackage() {
		
		// The package id is read before the package is replaced, so edit mode can carry it over.
		String id = context.getJobPackage().getId();
		
		final List nodes = collectSettingsPanels();
		
		if(validate(nodes) == false) {
			// if validation issues, return null
			return null;
		}
		
		// The fresh package replaces the old one before the pages save, so each page writes into
		// an empty package.
		final SerializableJobPackage sjp = new SerializableJobPackage();
		context.setJobPackage(sjp);
		
		Iterator i = nodes.iterator();
		while(i.hasNext()) {
			SettingsPage p = (SettingsPage)i.next();
			p.saveSettings(context);
		}
		
		// in edit mode the new package keeps the previous id
		if(isEditMode()) {
			sjp.setId(id);
		}
		
		// dirty
		context.setSaved(false);
		
		return context;
	}
	
	/**
	 * Stops at the first page that reports errors: its node is selected and only its messages are
	 * shown, so later pages are not checked. A null or empty error list counts as valid.
	 */
	private boolean validate(List nodes) {
		boolean success = true;
		
		Iterator i = nodes.iterator();
		while(i.hasNext()) {

			SettingsPage p = (SettingsPage)i.next();
			List errors = p.validateSettings();
			if(errors != null && errors.size() > 0) {
				success = false;
				
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)findNode(p);
				tree.setSelectionPath(new TreePath(node.getPath()));
				
				showValidationErrors(errors);
				
				break;
			}
		}
		
		return success;
	}

	/**
	 * Each message is followed by CR LF; for the errors "a" and "b" the text is "a", CR LF, "b",
	 * CR LF. Every element must be a String or the cast fails.
	 */
	private void showValidationErrors(List errors) {
		
		StringBuilder sb = new StringBuilder();
		for (Iterator iterator = errors.iterator(); iterator.hasNext();) {
			String msg = (String) iterator.next();
			sb.append(msg).append("\r\n");
		}
		
		MessageDialogs.showMessage(
				MessageType.ERROR, 
				"Cannot validate Job Package.",
				sb.toString()
		);
	}
	
	/**
	 * Creates every component that createTreeNodes and setup need. The layout puts a tree scroll
	 * fixed at 200 pixels wide on the left, the content scroll filling the remaining width, and
	 * the right-aligned button row below both.
	 */
	private void initComponents() {
		treeScroll = new JScrollPane();
		tree = TreeFactory.createEditorTree();
		buttonPanel = new JPanel();
		okButton = ButtonFactory.createWideButton("OK");
		cancelButton = ButtonFactory.createWideButton("Cancel");
		helpButton = ButtonFactory.createWideButton("Help");
		contentScroll = new JScrollPane();
		contentPanel = new WebPanel();
		
		// Closing the window disposes it just like Cancel, without building anything.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Edit Job Package");
		setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));
		setLocationByPlatform(true);
		setName("editDownloadJobTreeDialog");
		setResizable(false);
		
		treeScroll.setViewportView(tree);

		buttonPanel.setPreferredSize(new Dimension(219, 33));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		// OK and Cancel go through small listener classes that call back into onOk and onCancel.
		okButton.addActionListener(
				new OkListener(this));
		
		buttonPanel.add(okButton);
		
		cancelButton.addActionListener(
				new CancelListener(this));
		
		buttonPanel.add(cancelButton);
		// Help gets no listener here; setup binds it through HelpBinder.
		buttonPanel.add(helpButton);
		
		contentScroll.setBorder(BorderFactory.createTitledBorder(""));
		contentScroll.setDoubleBuffered(true);
		contentScroll.setPreferredSize(new Dimension(600, 12));
		
		((WebPanel) contentPanel).setUndecorated(false);
		((WebPanel) contentPanel).setRound(StyleConstants.largeRound);
		contentPanel.setLayout(new BorderLayout());
		contentScroll.setViewportView(contentPanel);
				
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(treeScroll, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(contentScroll, GroupLayout.DEFAULT_SIZE, 581, Short.MAX_VALUE)
					.addContainerGap())
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 429, GroupLayout.PREFERRED_SIZE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addComponent(treeScroll, GroupLayout.PREFERRED_SIZE, 481, GroupLayout.PREFERRED_SIZE)
						.addComponent(contentScroll, GroupLayout.DEFAULT_SIZE, 486, Short.MAX_VALUE))
					.addGap(10, 10, 10)
					.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(6, 6, 6))
		);
	}
	
	/**
	 * Discards all edits: no page saves, and the context keeps the package it had.
	 */
	final void onCancel(ActionEvent evt) {
		dispose();
	}

	/**
	 * Closes only after a successful build. The result is opened only when the dialog's owner is
	 * the main window: a new package in a new tab, an edited one is shown again in its own tab.
	 */
	final void onOk(ActionEvent evt) {
		if(buildJobPackage() == null) {
			return;
		}
		
		if(context.getJobPackage() == null) {
			return;
		}
		
		Object owner = getOwner();
		
		if (owner instanceof AppWindows && isEditMode()) {
			((AppWindows) owner).getTabs().updateTab(context.getId());
		} else if (owner instanceof AppWindows) {
			JobPackageController.getInstance().openJobPackage(context, true);
		}
		dispose();
	}
}
