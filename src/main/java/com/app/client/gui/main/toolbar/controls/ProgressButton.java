/*
 * Variant of ButtonPanel that places the button inside a WebProgressOverlay. Here "disabled" shows
 * a loading animation over the button. The overlay does not consume events, so the button still
 * receives them.
 */
package com.app.client.gui.main.toolbar.controls;

import com.qualania.util.SwingUtils;
import com.alee.extended.progress.WebProgressOverlay;

import javax.swing.JButton;

public class ProgressButton extends ButtonPanel {

    private WebProgressOverlay overlay;

    public ProgressButton(JButton button) {
        super(button);
    }

    @Override
    protected void layoutButton() {
        // This runs from the ButtonPanel constructor, before this class's field initializers. The
        // overlay field therefore must keep having no initializer, or it would be reset after this
        // assignment.
        overlay = new WebProgressOverlay();
        overlay.setConsumeEvents(false);
        overlay.setComponent(button);
        overlay.setOpaque(false);
        overlay.setUndecorated(true);

        SwingUtils.setFixedSize(overlay, size);

        add(overlay);
    }

    @Override
    public void setEnabled(boolean enabled) {
        overlay.setShowLoad(!enabled);
    }
}
