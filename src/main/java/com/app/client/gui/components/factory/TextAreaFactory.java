/*
 * Returns a new WebLaF text area that shows the given prompt as its input hint.
 */
package com.app.client.gui.components.factory;

import com.alee.laf.text.WebTextArea;

import javax.swing.JTextArea;

/**
 * Factory class for various inputs fields.
 *
 */
public class TextAreaFactory {

    public static JTextArea createTextArea(String prompt) {
        WebTextArea area = new WebTextArea();
        area.setInputPrompt(prompt);
        return area;
    }
}
