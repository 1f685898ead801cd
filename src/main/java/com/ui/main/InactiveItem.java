package com.ui.main;

import java.awt.event.ActionListener;

class InactiveItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new ThirteenthActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new FourteenthActionListener(this);
    }
}
