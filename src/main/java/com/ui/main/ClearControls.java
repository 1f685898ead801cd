package com.ui.main;

import java.awt.event.ActionListener;

class ClearControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new ClearButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new ClearMenuListener(this);
    }
}
