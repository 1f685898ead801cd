/*
 * Background job that writes the in-memory session with the given id to the database through the
 * controller's service. Only a successful write marks the session saved and shows the saved popup;
 * a failure is logged and shown as an error message. Both control events and the stop progress
 * report fire whatever the outcome.
 */
package com.ui.main.session;

import com.app.model.state.ControlType;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.client.gui.components.factory.NotificationPopups;
import com.app.client.gui.components.factory.NotificationType;
import com.app.core.ui.components.progress.DialogProgressListener;
import com.app.core.ui.components.progress.JobStatus;
import com.app.core.ui.components.progress.ProgressEvent;
import com.qualania.ui.state.ActionEventBus;
import com.darcyripper.core.session.JobPackageSession;
import com.darcyripper.core.session.SessionsManager;

class SaveSessionTask implements Runnable {

    final String sessionId;
    final DialogProgressListener progressNotifier;

    final SessionController owner;

    SaveSessionTask(SessionController owner, String sessionId, DialogProgressListener progressNotifier) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.progressNotifier = progressNotifier;
    }

    @Override
    public void run() {
        try {
            JobPackageSession session = SessionsManager.getInstance().getSession(this.sessionId);
            owner.dbService.saveSession(session);

            // Reached only after saveSession returns, so a failed write leaves the saved flag as
            // it was.
            session.setSaved(true);
            NotificationPopups.show(NotificationType.SESSION_SAVED);
        } catch (Exception ex) {
            MessageDialogs.showMessage(MessageType.ERROR, "Cannot save session. Please report this error.", (String) null);
            SessionController.LOG.error(ex.getMessage(), ex);
        } finally {
            // JPCONTROL is fired before JPCHANGE, on success and failure alike.
            ActionEventBus.getInstance().fire(ControlType.JPCONTROL);
            ActionEventBus.getInstance().fire(ControlType.JPCHANGE);

            this.progressNotifier.onProgress(new ProgressEvent(JobStatus.STOPED, "Done."));
        }
    }
}
