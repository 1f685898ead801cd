package com.ui.main;

import java.awt.event.ActionListener;

class SaveMenuControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SaveButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SaveMenuListener(this);
    }
}
