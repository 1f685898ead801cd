/*
 * Closes a given MessagePopOver when an action fires, disposing the pop-over fixed at construction
 * on every event.
 */
package com.app.desktop.ui.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClosePopOverListener implements ActionListener
{
    final MessagePopOver popOver;

    ClosePopOverListener(MessagePopOver popOver)
    {
        this.popOver = popOver;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        popOver.dispose();
    }
}
