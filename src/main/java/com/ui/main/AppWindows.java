package com.ui.main;

import com.app.client.config.AppConfig;
import com.app.client.config.AppInfo;
import com.app.client.config.ConfigKey;
import com.app.model.state.ControlType;
import com.app.model.state.StateHolder;
import com.app.model.download.DownloadContext;
import com.app.client.download.JobPackageOpener;
import com.app.client.gui.components.factory.LabelFactory;
import com.app.client.gui.components.factory.NotificationPopups;
import com.app.client.gui.components.factory.NotificationType;
import com.app.client.gui.main.menu.MainMenuBar;
import com.ui.main.session.JobPackageController;
import com.ui.main.session.MainMenuActions;
import com.ui.main.session.SessionController;
import com.qualania.ui.state.ActionEventBus;
import com.qualania.ui.state.SessionHolder;
import com.qualania.ui.state.ToolbarStateManager;
import com.app.client.gui.main.tabs.EditorTabbedPane;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.client.gui.main.toolbar.MainToolBar;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.desktop.gui.common.message.YesNoAllDialog;
import com.app.client.startup.StartupRunner;
import com.app.client.services.update.UpdateChecker;
import com.app.client.util.IconLoader;
import com.qualania.util.IconResource;
import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.ui.StatusChangeListener;
import com.dradavex.darcy.desktop.gui.InjectorHolder;
import com.dradavex.services.ctfu.CfuResponse;
import com.app.desktop.model.DialogParent;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.core.impl.DispatcherList;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Das Hauptfenster der Anwendung.
 */
public class AppWindows extends JFrame implements JobPackageOpener,
		StatusChangeListener, EventObserver, DialogParent {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once by create(); getInstance() returns null before that.
	 */
	private static AppWindows instance = null;

    private static final Log log = LogFactory.getLog(AppWindows.class);
	
	/**
	 * The constructor registers with DispatcherManager, so DispatcherManager.start() must already
	 * have run for dispatcher events to arrive here.
	 */
	public static void create(){
		if(instance != null){
			return;
		}
		
		instance = new AppWindows();
	}
	
	public static AppWindows getInstance(){
		return instance;
	}

	public static AppWindows getMainWindow(){
		return instance;
	}

	public static AppWindows getMainFrame(){
		return instance;
	}
	
	
    private final DispatcherFinishObserver finishObserver = new DispatcherFinishObserver(this);
    
    
    private ActionEventBus eventNotifier = ActionEventBus.getInstance();
	private final MainMenuBar menuBar;
	private final EditorTabbedPane tabs;
	
    /***************************************************************************
     * Public Methods
     **************************************************************************/

    /**
     * Initialisiert das AppWindows-Fenster.
     */
    public AppWindows() {

    	// Has no effect unless DispatcherManager.start() ran earlier.
    	DispatcherManager.registerObserver(this);
    	
    	eventNotifier = ActionEventBus.getInstance();
        
        // Must run before the cast below and before anything reads tabbedPane, toolBar or
        // statusBar.
        initComponents();
        
        // Works because initComponents always assigns an EditorTabbedPane to tabbedPane.
        tabs = ((EditorTabbedPane) this.tabbedPane);

        showOverview();

        // Runs after pack() in initComponents, so a remembered size replaces the packed 903x768.
        applyWindowSize();

        // ToolbarStateManager is attached before the START event is dispatched at the end of this
        // constructor, so it receives that event.
        eventNotifier.addListener(ControlType.START, ToolbarStateManager.getInstance());
        eventNotifier.addListener(ControlType.JPCHANGE, ToolbarStateManager.getInstance());
        eventNotifier.addListener(ControlType.JPCONTROL, ToolbarStateManager.getInstance());
        eventNotifier.addListener(ControlType.JPSESSION, ToolbarStateManager.getInstance());

        // The controllers receive this frame before the menu bar is built and before START is
        // dispatched.
        MainMenuActions.getInstance().setMainFrame(this);
        SessionController.getInstance().setWindow(this);
        JobPackageController.getInstance().setMainFrame(this);
        
		menuBar = new MainMenuBar();

		setJMenuBar(menuBar);

		this.eventNotifier.dispatch(new StateHolder(
				ControlType.START));
		
		repaint();
        revalidate();
    }

	
    /**
     * Each showing of the window, not a hiding, runs StartupRunner and starts a new UpdateChecker.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible) {
            return;
        }
        
        StartupRunner runner = InjectorHolder.getInstance(StartupRunner.class);
        runner.run();
        
        (new UpdateChecker(this)).startCheck();
    }
    
	/**
	 * Binds the overview topic of the help system to the root pane.
	 */
	private void showOverview() {
		HelpBinder.enableKeyHelp(getRootPane(),
				HelpTopic.OVERVIEW);
	}


	/**
	 * Apply the size of window to be last one or maximized.
	 */
	private void applyWindowSize() {

		boolean isMax = AppConfig
				.getBoolean(
						ConfigKey.START_IS_MAXIMIZED);
		// Maximized takes precedence over a remembered size. A stored width or height of 0 or less
		// keeps the packed size.
		if (isMax) {
			setExtendedState(MAXIMIZED_BOTH);
		} else {

			boolean rememberSize = AppConfig.getBoolean(
					ConfigKey.START_REMEMBER_SIZE);
			if (rememberSize) {
				int width = AppConfig
						.getInt(ConfigKey.START_WIDTH);
				int height = AppConfig
						.getInt(ConfigKey.START_HEIGHT);
				if (width > 0 && height > 0) {
					Dimension size = new Dimension(width, height);
					setSize(size);
					// Preferred size is set too, so a later pack() keeps the remembered size.
					setPreferredSize(size);
				}
			}

		}
	}

     
	/**
     * Returns the currently selected tab.
     * 
     * @return
     */
    public EditorWindow getCurrentEditor(){
    	// Null when no tab is selected. Any selected component that is not an EditorWindow makes
    	// the cast throw ClassCastException.
    	Component c = tabbedPane.getSelectedComponent();
     	if(c == null){
     		return null;
     	}
     	
    	return (EditorWindow) c;
    }
    
	@Override
	public void processEvent(Event event) {
        switch (event.getType()) {
        
        // a new job has been dispatched
        case DispatcherList.DispatcherListEvent.TYPE_DISPATCHER_ADDED:
            onDispatcherAdded((DispatcherList.DispatcherListEvent) event);
            break;

        // a dispatcher has finished
        case DispatcherList.DispatcherListEvent.TYPE_DISPATCHER_REMOVED:
            onDispatcherRemoved((DispatcherList.DispatcherListEvent) event);
            break;

        default:
            // The exception propagates into whichever DispatcherList code delivered the event.
            throw new IllegalStateException("Unknown Event: " + event);
        }
	}

	/**
     * Is called, if a new dispatcher is created.
     * 
     * @param statusChangeEvent
     */
    private void onDispatcherAdded(DispatcherList.DispatcherListEvent statusChangeEvent) {
        EditorWindow panel = (EditorWindow) tabbedPane.getSelectedComponent();

        // Only a selected tab without a dispatcher adopts the new one.
        if (panel != null && panel.getDispatcher() == null) {
            panel.setDispatcher(statusChangeEvent.getDispatcher());
            panel.setDispatcherId(statusChangeEvent.getDispatcherId());
        }

        // The finish observer is not registered here: the dispatcher's SessionEventRelay feeds it
        // (getFinishObserver).
        Dispatcher dispatcher = statusChangeEvent.getDispatcher();
        
		// Plugin observers are registered here and not unregistered in onDispatcherRemoved.
		PluginsManager.getInstance().registerObservers(dispatcher);
    }

    /**
     * Is called, if a dispatcher is finished.
     * 
     * @param statusChangeEvent
     */
    private void onDispatcherRemoved(DispatcherList.DispatcherListEvent statusChangeEvent) {

        // Takes a copy of the components first, because matching tabs are removed inside the loop.
        Component[] components = tabbedPane.getComponents();

        for (Component component : components) {
            if (!(component instanceof EditorWindow)) {
                continue;
            }

            EditorWindow tab = (EditorWindow) component;

            // Tabs are matched by dispatcher id, so every tab carrying that id is removed.
            if (tab.getDispatcherId() == statusChangeEvent.getDispatcherId()) {
                
                // The tab leaves the pane before cleanUp runs.
                tabbedPane.remove(tab);
                tab.cleanUp();
            }
        }
    }

    /***************************************************************************
     * Internal Methods - Events
     **************************************************************************/

	/**
	 * Initialisiert ALLE Swing-Components dieses Fensters.
	 */
    
	private void initComponents() {

        // All five component fields are assigned here; the layout below and the constructor depend
        // on them being non-null.
        tabbedPane = new EditorTabbedPane(this);
        toolBar = MainToolBar.getInstance();
        statusBar = new StatusPanel();
        sideToolBar = new JToolBar();
        nameLabel = LabelFactory.createHotkeyLabel("");

        // handleWindowClosing later switches this to EXIT_ON_CLOSE, or to DO_NOTHING_ON_CLOSE when
        // Cancel is chosen.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle(AppInfo.getApplicationNameVersion());
        setIconImage(IconLoader.getIconImage(IconResource.APP_ICON));
        setLocationByPlatform(true);
        setName("mainFrame"); // NOI18N
        // Width 903 and height 768 is the size pack() applies unless applyWindowSize overrides it.
        setPreferredSize(new Dimension(903, 768));
        addWindowListener(new WindowCloseListener(this));

        tabbedPane.setFocusable(false);
        tabbedPane.setOpaque(true);
        tabbedPane.addChangeListener(new StateChangeListener(this));

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFont(new Font("Segoe UI", Font.PLAIN, 11)); // NOI18N
        
        // Hidden at start, so it takes no space until something shows it.
        statusBar.setVisible(false);
        
        sideToolBar.setFloatable(false);
        sideToolBar.setRollover(true);
        sideToolBar.setBorderPainted(false);

        // Shown and filled by showJobPackageName when a non-null context arrives.
        nameLabel.setVisible(false);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(4, 4, 4)
                .add(nameLabel)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(statusBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(tabbedPane)
                    .add(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, 0)
                .add(sideToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(sideToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(tabbedPane, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(statusBar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                    .add(nameLabel))
                .add(0, 0, 0))
        );
        
        tabbedPane.getAccessibleContext().setAccessibleName("");   
        // Hidden until updateTabsVisibility sees at least one tab.
        tabbedPane.setVisible(false);

        // Sizes the frame from the preferred sizes set above; the constructor applies the
        // configured size only after this.
        pack();
    }

	/**
	 * Is called each time the selected tab changed.
	 * 
	 * @param event
	 */
	void handleStateChanged(ChangeEvent event) {
		updateTabsVisibility();

		// SessionHolder receives null when no tab is selected.
		SessionHolder.getInstance().setCurrent(this.getCurrentEditor());
		// Opening, selecting or closing a tab updates the toolbar for the now current package.
		this.eventNotifier.fire(ControlType.JPCHANGE);
	}

	void handleWindowClosing(WindowEvent e) {
		// Exiting is the default; Cancel below is the only path that changes it.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		boolean yesToAllPressed = false;
		boolean saveConfig = true;

		// The prompt loop runs only when some package is modified; configuration is saved in
		// either case unless Cancel is chosen.
		if (this.tabs.hasModifiedPackages()) {

			int tabCount = tabs.getComponentCount();
			int tabIndex = -1;
			if (tabCount > 0) {
				// componentIndex indexes every child component, while tabIndex advances only for
				// EditorWindow children.
				int componentIndex = 0;
				// check if there a job package saved:
				while (tabCount >= 0 && componentIndex < tabs.getComponentCount()) {
					Component component = tabs.getComponent(componentIndex);
					tabCount--;
					componentIndex++;

					if (!(component instanceof EditorWindow)) {
						continue;
					}

					tabIndex++;

					// Make this tab visible
					tabs.setSelectedIndex(tabIndex);

					EditorWindow tab = (EditorWindow) component;
					DownloadContext jobPackage = tab.getDownloadContext();

					// Saved packages are skipped without a prompt.
					if (jobPackage.isSaved()) {
						continue;
					}

					String jobName = "\"" + jobPackage.getJobPackage().getName()
							+ "\"";

					// There is an unsaved job package; after "Yes to all" it is saved unasked.
					int selectedOption = yesToAllPressed ? YesNoAllDialog.YES_TO_ALL_OPTION : MessageDialogs
							.showMessage(
									MessageType.WARNING_CLOSE,
									"Job Package " + jobName
											+ " has been modified."
											+ "<br/>Save changes?",
									(String) null);

					// Yes (0) and Yes to all (1) save the package.
					if (selectedOption == YesNoAllDialog.YES_OPTION || selectedOption == YesNoAllDialog.YES_TO_ALL_OPTION) {
						yesToAllPressed = selectedOption == YesNoAllDialog.YES_TO_ALL_OPTION;
						if (JobPackageController.getInstance().saveJobPackage(jobPackage, false)) {
							tabs.markTabSaved(tab.getId());
							continue;
						}
						// Not saved (file dialog cancelled or write failed): the program stays open.
						selectedOption = YesNoAllDialog.CANCEL_OPTION;
					}
					if (selectedOption == YesNoAllDialog.NO_OPTION) {
						continue;
					}
					if (selectedOption == YesNoAllDialog.NO_TO_ALL_OPTION) {
						// Stops prompting; the remaining tabs are not saved and configuration is
						// still saved.
						break;
					}
					// Cancel (4), or the prompt closed with its window's button (-1): skips the
					// configuration save, stops prompting and keeps the program open.
					saveConfig = false;

					setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					break;
				}
			}
		}

		if (saveConfig) {
			saveConfiguration();
		}
	}

    public EditorTabbedPane getTabs() {
		return tabs;
	}

	/**
     * Saves the configuration, disposes the window and exits the application.
     * 
     * @param e
     */
    protected void handleWindowClosed(WindowEvent e) {
        // A failed save is only logged, so dispose and exit still run.
        try {
            saveConfiguration();
        } catch (Exception exc) {
        	log.error("Error saving configuration", exc);
        }

        this.dispose();
        
        // Ends the JVM with status 0 on every path through this method.
        System.exit(0);
    }

    /**
     * Save the configuration of the main window.
     */
    protected void saveConfiguration() {
        // Save configuration:
        AppConfig.save();
    }

    /**
     * Opens the given job package in the tab holder.
     * 
     * @param jobPackage
     * @param enableEditing
     */
    public void open(DownloadContext jobPackage, boolean enableEditing) {
        tabs.addJobPackageTab(jobPackage);
    }

    /**
     * Updates the visibility state of the tab holder panel depending of its
     * tab count (visible if tab count > 0).
     */
    private void updateTabsVisibility() {
        // Hidden at zero tabs; updated on every selection change.
        final boolean visible = this.tabbedPane.getTabCount() > 0;
        this.tabbedPane.setVisible(visible);
    }

    public StatusPanel getStatusPanel() {
        return statusBar;
    }

    public EventObserver getFinishObserver() {
        return finishObserver;
    }

    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * If the given update response reports available updates, the user is
     * informed by a small notification panel.
     */
    @Override
    public void fireStatusChanged(Object response) {
        // Responses of any other type, including null, are ignored.
        if(!(response instanceof CfuResponse)){
        	return;
        }
        
        CfuResponse updateResponse = (CfuResponse) response;

        // The response arrives on the update thread; the popup is shown on the event thread.
        if (updateResponse.needsAnyUpdate()) {
        	SwingUtilities.invokeLater(() -> NotificationPopups.show(NotificationType.CFU));
        }
    }

    /**
     * Returns the available height for the main panel. That is the height
     * without tool bar and status bar.
     * 
     * @return 
     */
    public int getAvailableHeight() {
        // For a 768-pixel frame with a 30-pixel toolbar and a 24-pixel status bar, this returns
        // 768 - 54 = 714.
        int offset = toolBar.getHeight() + statusBar.getHeight();
        return getHeight() - offset;
    }

    // Variables declaration
    private JToolBar sideToolBar;
    private JLabel nameLabel;
    private JTabbedPane tabbedPane;
    private JToolBar toolBar;
    private StatusPanel statusBar;

	public void showJobPackageName(DownloadContext context) {
		// A null context hides the label; otherwise the label shows the context name.
		if(context == null){
			nameLabel.setVisible(false);
			return;
		}
		
		nameLabel.setVisible(true);
		nameLabel.setText(context.getName());
	}

	/**
	 * Runs the same closing prompts and the closed handler as a real window close, passing null
	 * for the event; neither handler reads it.
	 */
	public void handleWindowClose() {
        handleWindowClosing(null);
		// Cancel left DO_NOTHING_ON_CLOSE: the program stays open.
		if (getDefaultCloseOperation() != JFrame.DO_NOTHING_ON_CLOSE) {
			handleWindowClosed(null);
		}
	}
}
