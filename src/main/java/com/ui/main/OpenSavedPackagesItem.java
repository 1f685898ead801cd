package com.ui.main;

import java.awt.event.ActionListener;

class OpenSavedPackagesItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SeventhActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new EighthActionListener(this);
    }
}
