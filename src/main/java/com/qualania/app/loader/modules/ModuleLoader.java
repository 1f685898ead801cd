/*
 * Runs the application's startup as nine numbered steps, one step per loadNextModule call, using a
 * cursor into the index-aligned NAMES and FATAL tables. A caller loops while hasMoreModules is
 * true. It may read getCurrentModuleName to show progress, then calls loadNextModule. That call
 * advances the cursor, runs the step's switch case, and wraps any Exception or LinkageError in a
 * LoadException that names the step and carries its fatal flag. Steps run strictly in array order,
 * so each one is attempted only after every earlier one.
 */
package com.qualania.app.loader.modules;

import com.alee.laf.WebLookAndFeel;
import com.alee.managers.style.StyleManager;
import com.app.client.TutorialState;
import com.app.client.config.AppInfo;
import com.app.client.gui.components.factory.FileChooserHolder;
import com.app.client.gui.components.factory.MessageProvider;
import com.app.client.gui.components.factory.NotificationPopups;
import com.app.client.gui.components.factory.SharedSpinnerHolder;
import com.app.client.gui.components.factory.SizeConfig;
import com.app.client.gui.components.factory.TreeFactory;
import com.app.client.gui.main.toolbar.MainToolBar;
import com.app.client.services.persistence.jobs.JobPackageStore;
import com.app.desktop.gui.common.help.HelpBinder;
import com.calsario.view.StatisticsDialog;
import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.session.SessionsManager;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;
import com.dradavex.darcy.desktop.gui.InjectorHolder;
import com.qualania.ui.skin.DarcySkin;
import com.qualania.ui.state.ActionEventBus;
import com.qualania.ui.state.SessionHolder;
import com.qualania.ui.state.ToolbarStateManager;
import com.qualania.util.AppConfig;
import com.ui.main.DispatcherManager;
import com.ui.main.session.JobPackageController;
import com.ui.main.session.MainMenuActions;
import com.ui.main.session.SessionController;

/**
 * Loads the application modules one step at a time, in the order their dependencies need.
 */
public class ModuleLoader {

    /**
     * Index i names the step run by case i of load and selects FATAL[i], so a new step needs a
     * name, a flag and a case added together.
     */
    private static final String[] NAMES = {
            "core",
            "configuration",
            "look and feel",
            "resources",
            "help",
            "core services",
            "user interface",
            "controllers",
            "toolbar"
    };

    /**
     * Only the look and feel and the help may fail without ending the start.
     */
    private static final boolean[] FATAL = {
            true, true, false, true, false, true, true, true, true
    };

    /**
     * Index of the next step to run; it only grows, from 0 up to NAMES.length.
     */
    private int current = 0;

    public int getModuleCount() {
        return NAMES.length;
    }

    public boolean hasMoreModules() {
        return current < NAMES.length;
    }

    /**
     * The name of the module loaded by the next loadNextModule call.
     */
    public String getCurrentModuleName() {
        // Call this only while hasMoreModules is true; once current equals NAMES.length, this
        // index throws ArrayIndexOutOfBoundsException.
        return NAMES[current];
    }

    public void loadNextModule() throws LoadException {
        // The cursor moves before the step runs, so a failed step is never retried: after step 2
        // (look and feel) fails non-fatally, current is already 3 and the next call loads
        // resources.
        final int module = current++;
        try {
            load(module);
        } catch (Exception | LinkageError e) {
            // LinkageError is caught as well, so a missing class or a failing static initializer
            // also becomes a LoadException; a failure in step 0 reads "Cannot load core: " plus
            // the error text, with fatal set.
            throw new LoadException("Cannot load " + NAMES[module] + ": " + e, FATAL[module], e);
        }
    }

    private void load(int module) throws Exception {
        switch (module) {
        case 0:
            // everything after this takes its services from the injector
            InjectorHolder.getInjector();
            break;
        case 1:
            // Written in full because the imported AppConfig is the com.qualania.util class used
            // two lines below.
            com.app.client.config.AppConfig.load();
            AppInfo.getInstance();
            AppConfig.initDefaults();
            break;
        case 2:
            WebLookAndFeel.install();
            StyleManager.applySkin(new DarcySkin());
            break;
        case 3:
            // before the first ToolBarAction or MessageType, whose constants take their icons
            AppConfig.loadIcons();
            AppConfig.initColors();
            break;
        case 4:
            HelpBinder.getInstance();
            break;
        case 5:
            InjectorHolder.getDbService();
            SessionsManager.getInstance();
            PluginsManager.getInstance();
            StatisticsMonitor.getInstance();
            break;
        case 6:
            SizeConfig.init();
            SharedSpinnerHolder.init();
            FileChooserHolder.init();
            TreeFactory.init();
            MessageProvider.init();
            NotificationPopups.init();
            StatisticsDialog.init();
            TutorialState.init();
            break;
        case 7:
            // SessionHolder first: the controllers keep the instance they find when built
            SessionHolder.init();
            ActionEventBus.init();
            ToolbarStateManager.init();
            DispatcherManager.start();
            JobPackageStore.start();
            MainMenuActions.init();
            JobPackageController.init();
            SessionController.init();
            break;
        case 8:
            MainToolBar.init();
            break;
        }
    }
}
