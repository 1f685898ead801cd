package com.ui.main;

import java.awt.event.ActionListener;

class SaveSessionItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new EleventhActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TwelfthActionListener(this);
    }
}
