package com.ui.main;

import java.awt.event.ActionListener;

class ExportControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new ExportButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new ExportMenuListener(this);
    }
}
