/*
 * Background job that loads a stored session by id, opens it as a job package marked saved and
 * lets each registered plugin load its data from it. Failures are logged and shown in an error
 * message rather than thrown, and the control event and stop report always fire at the end.
 */
package com.ui.main.session;

import com.app.model.state.ControlType;
import com.app.model.download.JobPackageSessionHolder;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.core.ui.components.progress.DialogProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;
import com.qualania.ui.state.ActionEventBus;
import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.Plugin;
import com.darcyripper.core.session.JobPackageSession;

import java.util.Collection;

class LoadSessionTask implements Runnable {

    final String sessionId;
    final DialogProgressListener progressNotifier;


    final SessionController owner;

    LoadSessionTask(SessionController owner, String sessionId, DialogProgressListener progressNotifier) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.progressNotifier = progressNotifier;
    }

    @Override
    public void run() {
        try {
            JobPackageSession jobPackageSession = this.owner.dbService.getSession(this.sessionId);

            JobPackageSessionHolder holder = JobPackageSessionHolder.of(jobPackageSession);
            holder.setSaved(true);
            JobPackageController.getInstance().openJobPackage(holder, false);

            // Plugins run in the iteration order of the manager's map values; a plugin that throws
            // skips the rest and lands in the catch.
            Collection<Plugin> plugins = PluginsManager.getInstance().getPlugins().values();
            for (Plugin plugin : plugins) {
                plugin.load(jobPackageSession);
            }

            // Set again after the plugins so the session ends flagged saved whatever they did to
            // it.
            holder.getSession().setSaved(true);
        } catch (Exception ex) {
            // On failure the stop is reported here, before the error message, and once more in
            // finally.
            this.progressNotifier.onProgress(new ProgressEvent(JobStatus.STOPED, "Done."));
            MessageDialogs.showMessage(MessageType.ERROR, "Cannot load session. Please report this error.", (String) null);
            SessionController.LOG.error(ex.getMessage(), ex);
        } finally {
            ActionEventBus.getInstance().fire(ControlType.JPCONTROL);
            this.progressNotifier.onProgress(new ProgressEvent(JobStatus.STOPED, "Done."));
        }
    }
}
