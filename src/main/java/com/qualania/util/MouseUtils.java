/*
 * Counts any event with two or more clicks, triple included, as double.
 */
package com.qualania.util;

import java.awt.event.MouseEvent;

public class MouseUtils {
    private MouseUtils() { // prevent instantiation
    }

    public static boolean isDoubleClick(MouseEvent e) {
        return e.getClickCount() >= 2;
    }
}
