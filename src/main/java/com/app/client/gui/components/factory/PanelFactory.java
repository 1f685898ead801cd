/*
 * Creates rounded, decorated WebLaF panels; createPanel is createTitledPanel with a null title,
 * and only a non-null title installs a titled border painter with a title offset of 5.
 */
package com.app.client.gui.components.factory;

import com.alee.extended.painter.TitledBorderPainter;
import com.alee.global.StyleConstants;
import com.alee.laf.panel.WebPanel;

import javax.swing.JPanel;

public class PanelFactory {

    public static JPanel createPanel() {
        return createTitledPanel(null);
    }


    public static JPanel createTitledPanel(String title) {
        WebPanel panel = new WebPanel();
        panel.setUndecorated(false);
        panel.setRound(StyleConstants.largeRound);

        // With a null title the panel keeps its default painter and shows no title.
        if (title != null) {
            TitledBorderPainter painter = new TitledBorderPainter(title);
            painter.setTitleOffset(5);
            panel.setPainter(painter);
        }
        return panel;
    }
}
