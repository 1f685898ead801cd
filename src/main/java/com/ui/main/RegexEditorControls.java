package com.ui.main;

import java.awt.event.ActionListener;

/**
 * Gives REGEX_EDITOR its button and menu listeners, a new instance per call with this handler as
 * owner.
 */
class RegexEditorControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new RegexEditorButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new RegexEditorMenuListener(this);
    }
}
