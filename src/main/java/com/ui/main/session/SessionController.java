/*
 * Singleton that drives a job package run from the user's controls: start creates or reuses the
 * current editor's dispatcher, checks the save folder and begins a new session, pause and stop act
 * on the manager's current thread, and save and load hand their work to background tasks that
 * report through a progress dialog. The dispatcher manager's isAvailable flag decides which case
 * applies: true means nothing is running. init must run before getInstance returns a value.
 */
package com.ui.main.session;

import com.app.client.config.AppInfo;
import com.app.model.state.ControlType;
import com.app.model.download.DownloadContext;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.core.ui.components.progress.DialogProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;
import com.app.client.ui.main.tabs.EditorWindow;
import com.qualania.ui.state.ActionEventBus;
import com.qualania.ui.state.SessionHolder;
import com.dradavex.darcy.desktop.gui.InjectorHolder;
import com.calsario.view.StatisticsDialog;
import com.ui.main.AppWindows;
import com.ui.main.DispatcherManager;
import com.darcyripper.core.session.JobPackageSession;
import com.darcyripper.core.session.SessionsManager;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.core.persistence.db.DbService;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.DownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;
import de.phleisch.app.itsucks.persistence.util.DispatcherBuilder;

import java.io.File;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Control managing current session.
 */
@Singleton
public class SessionController {
    /**
     * Shared with the save, load and relay classes of this package for their error logs.
     */
    static final Log LOG = LogFactory.getLog(SessionController.class);

    private static SessionController instance;
    /**
     * Must be set before start, which reads the current editor from it.
     */
    private AppWindows window;
    private final SessionHolder sessionHolder;
    /**
     * Package-visible so the load and save tasks reach the database through the controller.
     */
    final DbService dbService;

    /**
     * Only the first call builds the instance through the injector; later calls return at once.
     */
    public static void init() {
        if (instance != null) {
            return;
        }
        instance = InjectorHolder.getInstance(SessionController.class);
    }

    public static SessionController getInstance() {
        return instance;
    }

    /**
     * Called by the injector; the session holder comes from its own singleton, not from injection.
     */
    @Inject
    private SessionController(DbService dbService) {
        this.dbService = dbService;
        this.sessionHolder = SessionHolder.getInstance();

    }

    public void setWindow(AppWindows window) {
        this.window = window;
    }

    /**
     * Starts the session by running the dispatcher
     */
    public void start() {
        // A busy dispatcher turns start into resume: a paused thread is unpaused, otherwise only
        // an error is logged, and no new run begins.
        if (!DispatcherManager.getInstance().isAvailable()) {
            DispatcherThread dth = DispatcherManager.getInstance().getCurrentThread();
            if (dth.isPaused()) {
                dth.unpause();
            } else {
                LOG.error("[Internal App Error] Pause button pushed when no running dispatcher detected.");
            }
            return;
        }
        // Without an editor, a download context or a job package, start returns without any
        // message.
        EditorWindow currentEditor = this.window.getCurrentEditor();
        if (currentEditor != null) {
            DownloadContext downloadContext = currentEditor.getDownloadContext();
            if (null != downloadContext) {
                SerializableJobPackage jobPackage = downloadContext.getJobPackage();
                if (jobPackage == null) {
                    return;
                }

                boolean startJobs = true;
                // The folder comes from the first job only, so the package needs at least one job
                // and that job must be a DownloadJob, or this line throws.
                File savePath = ((DownloadJob) jobPackage.getJobs().get(0)).getSavePath();
                // A missing folder is created only if the user confirms and mkdirs succeeds;
                // Cancel or a failed create leaves startJobs false, so nothing runs.
                if (!savePath.exists()) {
                    int decision = MessageDialogs.showMessage(MessageType.CONFIRM,
                            "The \"" + savePath + "\" path does not exists.<br/>Create it?", (String) null);
                    if (decision == JOptionPane.OK_OPTION) {
                        if (!savePath.mkdirs()) {
                            MessageDialogs.showMessage(MessageType.ERROR,
                                    "Cannot create the \"" + savePath + "\" path.<br/>Please check " + AppInfo.getApplicationName() + " access rights.", (String) null);
                            startJobs = false;
                        }
                    } else {
                        startJobs = false;
                    }
                }

                // Checked both for a folder that existed and for one just created.
                if (startJobs && !savePath.canWrite()) {
                    MessageDialogs.showMessage(MessageType.ERROR,
                            "Cannot create the \"" + savePath + "\" path.<br/>Please check " + AppInfo.getApplicationName() + " access rights.", (String) null);
                    startJobs = false;
                }

                if (startJobs) {
                    // Null means this tab has never run, so a new dispatcher and relay are built;
                    // otherwise the existing one is rebuilt in place.
                    DispatcherThread thread = (DispatcherThread) currentEditor.getDispatcher();
                    if (thread == null) {
                        try {
                            thread = DispatcherManager.getInstance().createDispatcher(jobPackage);
                            // One relay per dispatcher: a rerun reuses it, so no observer gets
                            // an event twice. It feeds the shared observers first, then the
                            // editor and its event observer.
                            SessionEventRelay relay = new SessionEventRelay(this);
                            thread.getEventManager().registerObserver(relay);
                            relay.addObserver(currentEditor);
                            relay.addObserver(currentEditor.getEventObserver());
                        } catch (Exception ex) {
                            // A failure in creation or rebuild logs, shows the message and returns
                            // before any session is created.
                            LOG.error("Cannot create Job Package dispatcher: " + ex.getMessage());
                            MessageDialogs.showMessage(MessageType.ERROR,
                                    "Cannot create Job Package dispatcher: " + ex.getMessage(), (String) null);
                            return;
                        }
                    } else {
                        try {
                            // Both job lists are cleared before the package jobs are added again,
                            // so no job is queued twice. The dispatcher is set up again from the
                            // package as it is now (an Edit gives the context a new package with
                            // its own rules); its jobs come back OPEN with progress -1.
                            jobPackage.resetToState(Job.STATE_OPEN);
                            thread.getJobManager().getJobList().clear();
                            thread.getDispatcher().getJobManager().getJobList().clear();
                            DispatcherBuilder.buildDispatcherFromJobPackage(thread, jobPackage);
                            // A thread still running is stopped after the rebuild and before
                            // reset.
                            if (thread.isRunning()) {
                                DispatcherManager.getInstance().stopDispatcher(thread);
                            }
                            thread.reset();
                        } catch (Exception ex) {
                            LOG.error("Cannot create Job Package dispatcher: " + ex.getMessage());
                            MessageDialogs.showMessage(MessageType.ERROR,
                                    "Cannot create Job Package dispatcher: " + ex.getMessage(), (String) null);
                            return;
                        }
                    }
                    // Each start opens a new session, even when the dispatcher is reused.
                    JobPackageSession session = SessionsManager.getInstance().startNewSession(jobPackage);
                    session.setDispatcher(thread);
                    // The tab's context knows its run's session (statistics, Save Session state).
                    downloadContext.setSession(session);

                    thread.getJobManager().getJobList().getContent();

                    // Started only after the session and the download context are linked to this
                    // thread.
                    DispatcherManager.getInstance().startDispatcher(thread);
                    // Fired only when a run was started; every failed check above skips it.
                    ActionEventBus.getInstance().fire(ControlType.JPCONTROL);
                }
            }
        }
    }

    /**
     * Pause session
     */
    public void pause() {
        // Here isAvailable true means no dispatcher is busy, so there is nothing to pause.
        if (DispatcherManager.getInstance().isAvailable()) {
            LOG.error("[Internal App Error] Pause button pushed when no running dispatcher detected.");
            return;
        }
        DispatcherThread dispatcherThread = DispatcherManager.getInstance().getCurrentThread();

        // An already paused thread is logged, but pause is still called on it.
        if (dispatcherThread.isPaused()) {
            LOG.error("[Internal App Error] Pause button pushed when dispatcher is already pause.");
        }
        dispatcherThread.pause();

        ActionEventBus.getInstance().fire(ControlType.JPCONTROL);
    }

    /**
     * Stops running dispatcher.
     */
    public void stop() {
        // Same guard as pause: stopping needs a busy dispatcher.
        if (DispatcherManager.getInstance().isAvailable()) {
            LOG.error("[Internal App Error] Stop button pushed when no running dispatcher detected.");
            return;
        }
        DispatcherThread dispatcherThread = DispatcherManager.getInstance().getCurrentThread();
        // Acts on the manager's current thread, not on the current editor's dispatcher.
        DispatcherManager.getInstance().stopDispatcher(dispatcherThread);

        ActionEventBus.getInstance().fire(ControlType.JPCONTROL);
    }

    public void openStatistics() {
        // Uses the holder's current job id, the same id saveCurrentSession treats as the session
        // id.
        StatisticsDialog.show(this.sessionHolder.getCurrentJobId());
    }

    /**
     * Save current session.
     */
    public void saveCurrentSession() {
        String sessionId = sessionHolder.getCurrentJobId();
        saveSessionTo(sessionId);
    }

    /**
     * The progress dialog reports the start on the caller's thread; the save itself runs on a new
     * thread, and the task reports the stop. Each call starts its own thread.
     */
    public void saveSessionTo(String sessionId) {
        DialogProgressListener progressNotifier = new DialogProgressListener();
        progressNotifier.onProgress(new ProgressEvent(JobStatus.STARTED, "Saving session..."));

        SaveSessionTask task = new SaveSessionTask(this, sessionId, progressNotifier);
        new Thread(task).start();
    }

    /**
     * A null or empty session id returns before any dialog or thread is created; otherwise loading
     * runs like saving, on a new thread.
     */
    public void loadSession(JobPackageStatistics stats) {
        String jobId = stats.getJpSessionId();
        if (jobId == null || jobId.length() == 0) {
            return;
        }

        DialogProgressListener progressNotifier = new DialogProgressListener();
        progressNotifier.onProgress(new ProgressEvent(JobStatus.STARTED, "Loading session..."));

        LoadSessionTask task = new LoadSessionTask(this, jobId, progressNotifier);
        new Thread(task).start();
    }

}
