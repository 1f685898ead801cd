/*
 * Status messages for the job control label. Each is a format string from Messages that gets the
 * dispatcher name substituted in.
 */
package com.app.client.gui.main.toolbar.controls;

import com.app.client.config.Messages;
import com.dradavex.util.StringUtils;

public enum ProgressState {
    NO(Messages.TOOLBAR_CONTROLS_PROGRESS_NOTHING.getString()),
    RUNNING(Messages.TOOLBAR_CONTROLS_PROGRESS_RUNNING.getString()),
    PAUSED(Messages.TOOLBAR_CONTROLS_PROGRESS_PAUSED.getString());

    private final String text;

    ProgressState(String text) {
        this.text = text;
    }

    final String formatText(String name) {
        // The name goes through StringUtils.trimToSize with MAX_TEXT_LENGTH (18) before
        // String.format inserts it into the message.
        String processedName = StringUtils.trimToSize(name, ProgressLabelPanel.MAX_TEXT_LENGTH);
        return String.format(text, processedName);
    }
}
