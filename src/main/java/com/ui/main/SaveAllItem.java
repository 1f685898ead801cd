package com.ui.main;

import java.awt.event.ActionListener;

class SaveAllItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new TwentyFirstActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TwentySecondActionListener(this);
    }
}
