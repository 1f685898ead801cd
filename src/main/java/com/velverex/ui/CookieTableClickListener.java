/*
 * On any mouse click on the cookie table, re-enables or disables the move buttons for the current
 * selection.
 */
package com.velverex.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CookieTableClickListener extends MouseAdapter
{
   final CookieSettingsPanel panel;

    public CookieTableClickListener(CookieSettingsPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent evt)
    {
        panel.updateButtonStates();
    }
}
