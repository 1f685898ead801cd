package com.ui.main;

import java.awt.event.ActionListener;

class SaveControls extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new OpenFolderButtonListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new OpenFolderMenuListener(this);
    }
}
