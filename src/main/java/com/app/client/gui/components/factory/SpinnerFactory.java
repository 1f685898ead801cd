/*
 * Builds WebLaF spinners on number models with no upper bound; the long and int variants start at
 * the given value, allow -1 as the lowest value and step by 1, while the port spinner starts at
 * 8080 with a minimum of 0.
 */
package com.app.client.gui.components.factory;

import com.alee.laf.spinner.WebSpinner;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SpinnerFactory {

    public static JSpinner createLongSpinner(long initial, long stepSize) {
        // value, minimum and step are all Long, since the model compares the value with the minimum
        SpinnerNumberModel model = new SpinnerNumberModel(Long.valueOf(initial), Long.valueOf(-1), null, Long.valueOf(1));
        return new WebSpinner(model);
    }



    public static JSpinner createIntSpinner(int initial, int stepSize){
        // An initial value below -1 makes the SpinnerNumberModel constructor throw
        // IllegalArgumentException; an initial of 3 steps down through 2, 1 and 0 to -1 and stops
        // there.
        SpinnerNumberModel model = new SpinnerNumberModel(initial, -1, null, 1);
        return new WebSpinner(model);
    }


    public static JSpinner createPortSpinner() {
        SpinnerNumberModel model = new SpinnerNumberModel(8080, 0, null, 1);
        return new WebSpinner(model);
    }

}
