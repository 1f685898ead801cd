/*
 * Builds styled WebLaF labels: each method creates a fresh WebLabel, wraps either a hotkey painter
 * or a border painter in a WebLabelPainter and sets a margin, so no label is shared between
 * callers.
 */
package com.app.client.gui.components.factory;

import com.alee.extended.painter.BorderPainter;
import com.alee.laf.label.WebLabel;
import com.alee.managers.style.skin.web.WebHotkeyLabelPainter;
import com.alee.managers.style.skin.web.WebLabelPainter;
import com.qualania.util.AppConfig;
import com.qualania.util.UiColor;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Creates pretty labels.
 *
 */
public class LabelFactory {

    public static JLabel createHotkeyLabel(String text) {
        WebLabel label = new WebLabel(text);
        WebLabelPainter painter = new WebLabelPainter(new WebHotkeyLabelPainter());
        label.setPainter(painter);
        // The margin comes from MarginConfig's shared Insets of 5 at top and bottom and 10 at left
        // and right.
        label.setMargin(MarginConfig.DEFAULT_MARGIN);
        return label;
    }


    public static JLabel createBorderedLabel(String text) {
        WebLabel label = new WebLabel(text);
        BorderPainter painter = new BorderPainter();
        painter.setRound(12);
        painter.setWidth(2);

        painter.setColor(AppConfig.getColor(UiColor.DARCY_OFFICIAL_GREEN));

        // setPainter returns the label, so the margin of 10 can be chained; the border is 2 pixels
        // wide with rounding 12 in the configured green.
        label.setPainter(new WebLabelPainter(painter)).setMargin(10);
        // The size is taken after painter and margin are set, so the preferred size already
        // includes the border and the 10-pixel margin.
        label.setSize(label.getPreferredSize());
        return label;
    }

    public static JLabel createPlainLabel() {
        WebLabel label = new WebLabel();
        BorderPainter painter = new BorderPainter();
        label.setPainter(new WebLabelPainter(painter)).setMargin(2);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.CENTER);
        label.setOpaque(false);
        return label;
    }

}
