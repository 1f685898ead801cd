/*
 * Menu listener whose actionPerformed is empty, so choosing a menu item bound to it has no effect.
 */
package com.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InactiveMenuListener
implements ActionListener {
    final InactiveItem owner;

    InactiveMenuListener(InactiveItem item) {
        this.owner = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
