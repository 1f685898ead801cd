package com.ui.main;

import java.awt.event.ActionListener;

class ExitItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new TwentySeventhActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TwentyEighthActionListener(this);
    }
}
