package com.ui.main;

import java.awt.event.ActionListener;

class ControlPanel extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SaveSessionButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SaveSessionButtonListener(this);
    }
}
