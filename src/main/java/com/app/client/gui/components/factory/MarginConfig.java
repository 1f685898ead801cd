package com.app.client.gui.components.factory;

import java.awt.Insets;

/**
 * Holds default margins for this app.
 *
 */
public class MarginConfig {

    /**
     * Insets order is top, left, bottom, right: 5 above and below, 10 at the sides.
     */
    protected static Insets DEFAULT_MARGIN = new Insets(5, 10, 5, 10);



}
