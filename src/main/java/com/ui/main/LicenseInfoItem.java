package com.ui.main;

import java.awt.event.ActionListener;

class LicenseInfoItem extends JobActionHandler {

    @Override
    ActionListener createButtonListener() {
        return new NinthActionListener(this);
    }

    @Override
    ActionListener createMenuListener() {
        return new TenthActionListener(this);
    }
}
