package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives JOBS_PAUSE its button and menu listeners, a new instance per call with this handler as
 * owner.
 */
class PauseControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new PauseButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new PauseMenuListener(this);
    }
}
