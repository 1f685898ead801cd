/*
 * Wraps a given component in a WebScrollPane and adds no behaviour of its own.
 */
package com.app.desktop.ui.components;

import com.alee.laf.scroll.WebScrollPane;

import java.awt.Component;

public class ScrollPanel extends WebScrollPane {

    public ScrollPanel(Component component) {
        super(component);
    }
}
