/*
 * Holds two shared sizes, large 75x70 and small 18x18, behind a single instance; getInstance
 * returns null until init has run, and repeated init calls keep the first instance.
 */
package com.app.client.gui.components.factory;

import java.awt.Dimension;

/**
 * Holds common component sizes for this app.
 *
 */
public class SizeConfig {

    private static SizeConfig instance;

    public Dimension largeSize;

    public Dimension smallSize;

    public static void init() {
        if (instance != null) {
            return;
        }
        instance = new SizeConfig();
    }

    public static SizeConfig getInstance() {
        return instance;
    }


    public SizeConfig() {
        initialize();
    }


    /**
     * Initializes all attributes.
     */
    private void initialize() {

        largeSize = new Dimension(75, 70);
        smallSize = new Dimension(18, 18);

    }


}
