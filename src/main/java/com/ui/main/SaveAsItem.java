package com.ui.main;

import java.awt.event.ActionListener;

class SaveAsItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new NineteenthActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TwentiethActionListener(this);
    }
}
