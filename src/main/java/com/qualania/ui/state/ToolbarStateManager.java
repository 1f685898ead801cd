/*
 * Enables and disables groups of toolbar and menu components to match what the application is
 * doing. Components are registered per JobAction, and every change ends in setGroupEnabled, which
 * toggles each component in a group. Two inputs drive it: StateHolder notifications through
 * onStateChanged, which combine the apply*State presets with the current editor from
 * SessionHolder, and dispatcher events through processEvent, which set the job control buttons and
 * then pass the event on to added observers. The single instance comes from init and getInstance.
 */
package com.qualania.ui.state;

import com.app.model.state.StateHolder;
import com.app.model.state.ControlType;
import com.app.model.state.listener.StateListener;
import com.app.model.download.DownloadContext;
import com.ui.main.AppWindows;
import com.ui.main.DispatcherManager;
import com.ui.main.JobAction;
import com.app.client.ui.main.tabs.EditorWindow;
import com.darcyripper.core.session.JobPackageSession;
import com.darcyripper.core.session.SessionsManager;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public class ToolbarStateManager implements StateListener,EventObserver {

    private static ToolbarStateManager instance = null;
    
    /**
     * Maps each JobAction to a HashSet of components; a component registered twice under one
     * action is stored once, and one component may sit under several actions.
     */
    private final Map components = new EnumMap<>(JobAction.class);
    
    /**
     * Linked set, so observers are called in the order they were added, each at most once.
     */
    private final Set observers = new LinkedHashSet<>();
    
    public static void init() {
        if(ToolbarStateManager.instance != null) {
            return;
        }

        ToolbarStateManager.instance = new ToolbarStateManager();
    }

    public static ToolbarStateManager getInstance() {
        return ToolbarStateManager.instance;
    }

    private ToolbarStateManager() {
    }
    
    public void addObserver(EventObserver observer) {
        this.observers.add(observer);
    }
    
    public void registerComponent(JobAction control, JComponent component) {
        Set components = (Set) this.components.get(control);

        if(components == null) {
            components = new HashSet<>();
            this.components.put(control, components);
        }
        
        components.add(component);
    }

    @Override
    public void onStateChanged(final StateHolder event) {
        // Any state other than START, JPSESSION and JPCHANGE leaves the toolbar unchanged.
        final ControlType type = event.getState();

        /*
         * Initial State
         */
        if(ControlType.START.equals(type)) {
            // Nothing is open yet, so only NEW and OPEN end up enabled.
            applyStartState();
            return;
        }


        /*
         * Session Loaded
         */
        if(ControlType.JPSESSION.equals(type)) {
            applySessionState();
            // Runs after applySessionState so that, when no dispatcher is paused or running, the
            // job controls and EDIT are turned off; with an active dispatcher it leaves them as
            // they were.
            applyIdleState();

            EditorWindow editor = SessionHolder.getInstance().getCurrent();
            if(editor != null) {

                final DownloadContext dct = editor.getDownloadContext();
                // Saving the session is offered only when the editor's context has a session that
                // is not saved yet.
                boolean enabled = dct.getSession() != null && !dct.isSaved();
                setGroupEnabled(JobAction.SAVE_SESSION, enabled);
            }

            return;
        }

        /*
         * Applied Jobs Modification
         */
        if(ControlType.JPCHANGE.equals(type)) {
            EditorWindow editor = SessionHolder.getInstance().getCurrent();
            if(editor == null) {
                // Without a current editor there is no package to act on, so the toolbar returns
                // to the initial state.
                applyStartState();
                return;
            }

            applyJobPackageState();
            // Must follow applyJobPackageState: that call enables EDIT unconditionally and this
            // one turns it off again while a dispatcher is paused or running.
            applyDispatcherRunningState();

            String jobId = editor.getDownloadContext().getJobPackage().getId();
            JobPackageSession session = SessionsManager.getInstance().getSession(jobId);
            boolean enabled = session != null && !session.isSaved();
            setGroupEnabled(JobAction.SAVE_SESSION, enabled);

            return;
        }
    }
    
    @Override
    public void processEvent(Event event) {
        final int type = event.getType();
        final int category = event.getCategory();

        // Only events of category 200 are handled
        boolean dispatcherEvent = category == CoreEvents.CATEGORY_DISPATCHER;
        if(!dispatcherEvent) {
            return;
        }

        // For a dispatcher event matching none of the four types all flags are false, which below
        // enables start, pause and stop and disables edit, clear and statistics.
        final boolean running = CoreEvents.EVENT_DISPATCHER_START.getType() == type;
        final boolean paused = CoreEvents.EVENT_DISPATCHER_PAUSE.getType() == type;
        final boolean unpaused = CoreEvents.EVENT_DISPATCHER_UNPAUSE.getType() == type;
        boolean finished = CoreEvents.EVENT_DISPATCHER_FINISH.getType() == type;

        // Trigger Save session
        if(finished) {

            // Only a DispatcherEvent carries the dispatcher whose id names the finished session;
            // other finish events leave SAVE_SESSION untouched.
            if(event instanceof DispatcherEvent) {
                final Dispatcher dp = ((DispatcherEvent) event).getDispatcher();

                final String dpJobId = dp.getId();
                JobPackageSession session = SessionsManager.getInstance().getSession(dpJobId);

                boolean enabled = (session != null) && !session.isSaved();
                setGroupEnabled(JobAction.SAVE_SESSION, enabled);

            }
        }

        // Worked cases: a start event disables start and enables pause and stop; a pause event
        // enables start and stop and disables pause; a finish event disables pause and stop and
        // enables start, edit, clear and statistics.
        setGroupEnabled(JobAction.JOBS_START, !(running || unpaused));
        setGroupEnabled(JobAction.JOBS_PAUSE, !(paused || finished));
        setGroupEnabled(JobAction.JOBS_STOP, !finished);
        setGroupEnabled(JobAction.EDIT, !(running || unpaused) && finished);
        // Clearing the tables and the last statistics, like editing, wait for the end of the run.
        setGroupEnabled(JobAction.CLEAR_TABLES, finished);
        setGroupEnabled(JobAction.LAST_STATISTICS, finished);
        

        /*
         * Manage Observers
         */

        for (final EventObserver observer : (Set<EventObserver>) this.observers) {
            // Observers hear only dispatcher-category events, and only after the toolbar has been
            // updated for them.
            observer.processEvent(event);
        }
    }
    
    private void setGroupEnabled(JobAction control, boolean enabled) {
        Set components = (Set) this.components.get(control);
        // An action with no registered components is skipped, so states applied before
        // registration do not reach components added later.
        if(components == null) {
            return;
        }
        
        for(JComponent component : (Set<JComponent>) components) {
            component.setEnabled(enabled);
        }
    }

    /*
     * Initial State
     */
    public void applyStartState() {
        setGroupEnabled(JobAction.NEW, true);
        setGroupEnabled(JobAction.OPEN, true);

        setGroupEnabled(JobAction.NEW_BATCH_PROCESS, false);
        setGroupEnabled(JobAction.EDIT, false);
        setGroupEnabled(JobAction.SAVE, false);
        setGroupEnabled(JobAction.SAVE_AS, false);
        setGroupEnabled(JobAction.SAVE_ALL, false);
        setGroupEnabled(JobAction.CLOSE, false);
        setGroupEnabled(JobAction.CLOSE_ALL, false);

        setGroupEnabled(JobAction.JOBS_START, false);
        setGroupEnabled(JobAction.JOBS_PAUSE, false);
        setGroupEnabled(JobAction.JOBS_STOP, false);
        setGroupEnabled(JobAction.CLEAR_TABLES, false);
        setGroupEnabled(JobAction.LAST_STATISTICS, false);
        setGroupEnabled(JobAction.SAVE_SESSION, false);

    }


    /*
     * Jobs Modifications
     */
    public void applyJobPackageState() {
        setGroupEnabled(JobAction.EDIT, true);

        // Requires a current editor in SessionHolder, whose download context is read without a
        // null check.
        final EditorWindow editor = SessionHolder.getInstance().getCurrent();
        final DownloadContext dct = editor.getDownloadContext();

        setGroupEnabled(JobAction.SAVE, !dct.isSaved());

        // SAVE_ALL is taken from the tabs container as a whole rather than from the current
        // editor.
        setGroupEnabled(JobAction.SAVE_ALL,
            AppWindows.getInstance().getTabs().hasModifiedPackages());

        setGroupEnabled(JobAction.SAVE_AS, true);
        setGroupEnabled(JobAction.CLOSE, true);
        setGroupEnabled(JobAction.CLOSE_ALL, true);


    }


    /*
     * Sesssion Loaded
     */

    public void applySessionState() {
        // Matches the start state for NEW through SAVE_AS, but closing stays possible and SAVE_ALL
        // follows the open tabs; the job controls are left to applyIdleState.
        setGroupEnabled(JobAction.NEW, true);
        setGroupEnabled(JobAction.OPEN, true);

        setGroupEnabled(JobAction.NEW_BATCH_PROCESS, false);
        setGroupEnabled(JobAction.EDIT, false);
        setGroupEnabled(JobAction.SAVE, false);
        setGroupEnabled(JobAction.SAVE_AS, false);

        setGroupEnabled(JobAction.SAVE_ALL,
            AppWindows.getInstance().getTabs().hasModifiedPackages());

        setGroupEnabled(JobAction.CLOSE, true);
        setGroupEnabled(JobAction.CLOSE_ALL, true);
    }

    /*
     * Dispatcher State
     */

    public void applyDispatcherRunningState() {
        final Dispatcher dispatcher = DispatcherManager.getInstance().getCurrentThread();

        /*
         * State variables
         */
        boolean starting =  false;
        boolean pausing =   false;
        boolean stopping =  false;
        boolean clearing =  false;
        boolean editing =   false;
        boolean stats =     false;

        // A null dispatcher counts as idle. Paused is tested before running, so a dispatcher
        // reporting both is treated as paused: start and stop on, pause off. While running only
        // pause and stop are on; when idle start, clear, statistics and edit are on.
        if(dispatcher == null || (!dispatcher.isPaused() && !dispatcher.isRunning())) {
            starting =  true;
            pausing =   false;
            stopping =  false;
            clearing =  true;
            editing =   true;
            stats =     true;
        } else if(dispatcher.isPaused()) {
            starting =  true;
            pausing =   false;
            stopping =  true;
            clearing =  false;
            editing =   false;
            stats =     false;
        } else if(dispatcher.isRunning()) {
            starting =  false;
            pausing =   true;
            stopping =  true;
            clearing =  false;
            editing =   false;
            stats =     false;
        }

        setGroupEnabled(JobAction.JOBS_START, starting);
        setGroupEnabled(JobAction.JOBS_PAUSE, pausing);
        setGroupEnabled(JobAction.JOBS_STOP, stopping);
        setGroupEnabled(JobAction.CLEAR_TABLES, clearing);
        setGroupEnabled(JobAction.LAST_STATISTICS, stats);
        setGroupEnabled(JobAction.EDIT, editing);
    }

    public void applyIdleState() {
        // When no dispatcher is active all six job-related groups are turned off, since the flags
        // below are never changed from false.
        final Dispatcher dispatcher = DispatcherManager.getInstance().getCurrentThread();

        boolean starting =  false;
        boolean pausing =   false;
        boolean stopping =  false;
        boolean clearing =  false;
        boolean editing =   false;
        boolean stats =     false;

        
        /*
         * DISPATCHER ACTIVE
         */
        if(dispatcher != null && (dispatcher.isPaused() || dispatcher.isRunning())) {
            // A paused or running dispatcher keeps the job controls as earlier events set them.
            return;
        }

        setGroupEnabled(JobAction.JOBS_START, starting);
        setGroupEnabled(JobAction.JOBS_PAUSE, pausing);
        setGroupEnabled(JobAction.JOBS_STOP, stopping);
        setGroupEnabled(JobAction.CLEAR_TABLES, clearing);
        setGroupEnabled(JobAction.LAST_STATISTICS, stats);
        setGroupEnabled(JobAction.EDIT, editing);
    }
}
