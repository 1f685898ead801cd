package com.app.desktop.ui.components;

import java.awt.GridBagConstraints;

/**
 * This is used to hold a shared copy of a {@code GridBagConstraints}, so that it can be used by other classes.
 *
 * @see SharedConstraints#getConstraints()
 */
public class SharedConstraints
{
    /** The constraints {@code GridBagConstraints} that are shared with all other objects of this type */
    private static GridBagConstraints constraints = new GridBagConstraints();

    /**
     * This give you access to the shared constraint object.
     * This can be used to set the value then called {@code add()}
     *
     * @see java.awt.Container#add(java.awt.Component, Object)
     * @see GridBagConstraints
     *
     * @return the shared constraints object.
     */
    public static GridBagConstraints getConstraints()
    {
        // The one static instance is handed to every caller, so values set by one caller stay in
        // place for the next. Set every field you depend on before each add.
        return constraints;
    }
}
