package com.ui.main;

import java.awt.event.ActionListener;

class AboutItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new FifthActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SixthActionListener(this);
    }
}
