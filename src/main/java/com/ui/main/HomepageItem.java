package com.ui.main;

import java.awt.event.ActionListener;

class HomepageItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new FirstActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new SecondActionListener(this);
    }
}
