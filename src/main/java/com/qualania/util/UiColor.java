/*
 * Named interface colours, each declared either as RGB components or as a ready Color;
 * AppConfig.initColors turns them into cached Color objects.
 */
package com.qualania.util;

import java.awt.Color;

/**
 * UI Colours enum.
 * 
 */
public enum UiColor {
    TABLE_HEADER_BACKGROUND (72, 171, 190),
    TABLE_HEADER_FOREGROUND (Color.BLACK),
    
    TABLE_ROW (Color.WHITE),
    TABLE_ROW_ALT (238, 238, 238),
    
    LINK_STANDARD (0, 0, 255),
    
    TOOLTIP_TOP_BACKGROUND (102, 102, 102),
    TOOLTIP_BOT_BACKGROUND (102, 102, 102),
    
    DARCY_OFFICIAL_RED (221, 75, 57),
    
    DARCY_OFFICIAL_GREEN (99, 198, 174);

    private int red = 0;

    private int green = 0;

    private int blue = 0;

    /**
     * Null for RGB-declared entries; entries built from a Color keep red, green and blue at 0, so
     * callers must check this first.
     */
    private Color color;

    private UiColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
    
    private UiColor(Color color) {
        this.color = color;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public Color getColor() {
        return color;
    }
}
