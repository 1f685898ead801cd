package com.ui.main;

import java.awt.event.ActionListener;

class CloseItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new TwentyThirdActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TwentyFourthActionListener(this);
    }
}
