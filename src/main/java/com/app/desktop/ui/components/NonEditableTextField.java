/*
 * A WebTextField made read-only at construction, so users cannot type into it.
 */
package com.app.desktop.ui.components;

import com.alee.laf.text.WebTextField;

public class NonEditableTextField extends WebTextField
{
    public NonEditableTextField()
    {
        this.setEditable(false);
    }
}
