/*
 * A WebLabel that shows a small error icon beside its text or removes it through setError, with no
 * gap between icon and text.
 */
package com.app.desktop.ui.components;

import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.laf.label.WebLabel;

public class ErrorLabel extends WebLabel
{
    private boolean hasError = false;

    public ErrorLabel() {
        this.setIconTextGap(0);
    }

    public ErrorLabel(String newText) {
        this();
        this.setText(newText);
    }

    public void setError(boolean hasError) {
        this.hasError = hasError;

        // Clearing the flag sets the icon to null, so it also removes any icon set some other way.
        if(!this.hasError) {
            super.setIcon(null);
        } else {
            super.setIcon(AppConfig.getIcon(IconResource.SMALL_ERROR));
        }
    }
}
