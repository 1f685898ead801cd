/*
 * Custom skin whose styling comes from the description at /ui/DruSkin.xml.
 */
package com.qualania.ui.skin;

import com.alee.managers.style.skin.CustomSkin;

public class DarcySkin extends CustomSkin {

    public DarcySkin() {
        super("/ui/DruSkin.xml");
    }
}
