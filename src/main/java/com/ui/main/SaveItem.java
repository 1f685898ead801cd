package com.ui.main;

import java.awt.event.ActionListener;

class SaveItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new SeventeenthActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new EighteenthActionListener(this);
    }
}
