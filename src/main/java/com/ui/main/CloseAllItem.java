package com.ui.main;

import java.awt.event.ActionListener;

class CloseAllItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new TwentyFifthActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TwentySixthActionListener(this);
    }
}
