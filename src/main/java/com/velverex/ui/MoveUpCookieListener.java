/*
 * Forwards Move Up button clicks to the cookie panel's moveRowUp, which shifts the single selected
 * row one place up and reselects it.
 */
package com.velverex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
class MoveUpCookieListener implements ActionListener
{
    final CookieSettingsPanel panel;

    MoveUpCookieListener(CookieSettingsPanel cookieSettingsPanel)
    {
        this.panel = cookieSettingsPanel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
       panel.moveRowUp(evt);
    }
}
