package com.app.client.gui.components.factory;

import com.alee.laf.checkbox.WebCheckBox;

import javax.swing.JCheckBox;

/**
 * Factory class for producing various check boxes.
 *
 */
public class CheckBoxFactory {
    /**
     * Creates a pre styled {@link JCheckBox}.
     * @param text The text.
     * @return WebCheckBox.
     */
    public static JCheckBox createCheckBox(String text) {
        // Animation is turned off so the check mark changes at once.
        WebCheckBox box = new WebCheckBox(text);
        box.setAnimated(false);
        return box;
    }
}
