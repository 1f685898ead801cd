package com.app.client.gui.components.factory;

import com.alee.laf.spinner.WebSpinner;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class SharedSpinnerHolder {

    private static SpinnerModel sharedModel;

    public static void init(){
        // Range 0 to 1000 with step 1; calling init again creates a new model, and spinners made
        // earlier keep the old one.
        sharedModel = new SpinnerNumberModel(0, 0, 1000, 1);
    }
    /**
     * Creates a new spinner. The model can be modified even outside this method.
     * @return The new spinner.
     */

    public static JSpinner createSharedSpinner(){
        // All spinners made here share one model, so changing a value in one changes it in all of
        // them.
        return new WebSpinner(sharedModel);
    }


}
