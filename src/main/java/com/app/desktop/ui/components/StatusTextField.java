/*
 * A read-only text field showing a warning or an OK image at its trailing edge according to an
 * error flag, starting with OK. setError swaps between the two prebuilt images; clearTrailing
 * removes the image without changing the flag.
 */
package com.app.desktop.ui.components;

import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.extended.image.WebImage;

public class StatusTextField extends NonEditableTextField
{
    private final WebImage warningImage;
    private final WebImage okImage;

    private boolean error = false;

    public StatusTextField()
    {
        warningImage = new WebImage(AppConfig.getIcon(IconResource.WARNING));
        okImage = new WebImage(AppConfig.getIcon(IconResource.OK));
        // We display the success by default
        this.setTrailingComponent(okImage);
    }

    public void setError(boolean error) {
        // Returns early when the flag is unchanged, so an image removed by clearTrailing stays
        // removed until the flag actually flips.
        if(this.error == error) {
            return;
        }

        this.error = error;

        if(error) {
            this.setTrailingComponent(warningImage);
        }
        else {
            this.setTrailingComponent(okImage);
        }
    }

    public void clearTrailing() {
        setTrailingComponent(null);
    }

    public boolean isError() {
        return error;
    }
}
