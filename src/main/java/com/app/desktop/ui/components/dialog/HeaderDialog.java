/*
 * A dialog owned by the main frame and headed by a HeaderPanel showing its title and description.
 */
package com.app.desktop.ui.components.dialog;

import com.ui.main.AppWindows;

public class HeaderDialog extends BaseDialog
{
    public HeaderDialog(String title, String description)
    {
        super(AppWindows.getMainFrame(), title, description);

        addHeader(new HeaderPanel(title, description));
    }
}
