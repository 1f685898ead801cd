/*
 * A BaseDialog whose header is a DescriptionPanel with the given text and a help button bound to
 * the given help topic. It is owned either by the main frame, and then modal, or by another
 * dialog.
 */
package com.app.desktop.ui.components.dialog;

import com.app.desktop.gui.common.help.HelpTopic;
import com.ui.main.AppWindows;

import javax.swing.JDialog;

public class DescriptionDialog  extends BaseDialog
{
    public DescriptionDialog(String title, String description, HelpTopic helpTopic)
    {
        super(AppWindows.getMainFrame(), title, description);
        addHeader(new DescriptionPanel(description, helpTopic));
    }

    public DescriptionDialog(JDialog parentDialog, String title, String description, HelpTopic helpTopic)
    {
        super(parentDialog, title, description);
        addHeader(new DescriptionPanel(description, helpTopic));
    }

}
