package com.app.client.gui.components.factory;

import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;

import java.awt.Component;

/**
 * Helper Class to show tooltips.
 *
 */
public class TooltipHelper {

    /**
     * Delay in milliseconds before any tooltip from this helper appears; it is public and mutable,
     * so changes affect all later tooltips.
     */
    public static int DEFAULT_DELAY = 700;

    /**
     * Displays a tooltip on the given component with the given text.
     *
     * @param component the component to show the tooltip on.
     * @param text      the text to display.
     */
    public static void showDownTooltip(Component component, String text) {
        showWrappedTooltip(component, text, TooltipWay.down);
    }


    /**
     * Displays a tooltip on the given component with the given text on the given {@link TooltipWay}.
     *
     * @param component the component to show the tooltip on.
     * @param text      the text to display.
     * @param way       the way in which direction the tooltip should point to.
     */
    public static void showWrappedTooltip(Component component, String text, TooltipWay way) {
        // Wraps the text in html tags, so callers must not add their own.
        text = "<html>" + text + "</html>";
        applyTooltip(component, text, way, DEFAULT_DELAY);
    }


    public static void showPlainTooltip(Component component, String text) {
        // Text is passed unchanged; html only renders if the caller already included the tags.
        applyTooltip(component, text, TooltipWay.down, DEFAULT_DELAY);
    }


    public static void showTooltip(Component component, String text, TooltipWay way) {
        applyTooltip(component, text, way, DEFAULT_DELAY);
    }


    /**
     * Displays a tooltip on the given component with the given text on the given {@link TooltipWay} and with the given delay.
     *
     * @param component the component to show the tooltip on.
     * @param text      the text to display.
     * @param way       the way in which direction the tooltip should point to.
     * @param delay     the delay after which the tooltip will be shown.
     */
    public static void applyTooltip(Component component, String text, TooltipWay way, int delay) {
        // Every helper here ends in this call, which attaches the tooltip to the component.
        TooltipManager.setTooltip(component, text, way, delay);
    }

}
