package com.qualania.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class SwingUtils {
    private SwingUtils() { // prevent instantiation
    }

    /**
     * Enables or disables the container and everything nested in it.
     */
    public static void setEnabledTree(Container container, boolean enabled) {
        container.setEnabled(enabled);
        setChildrenEnabled(container, enabled);
    }

    public static void setChildrenEnabled(Container container, boolean enabled) {
        Component[] components = container.getComponents();
        for (Component component : components) {
            // Every Swing JComponent is a Container, so recursion reaches almost every child. Only
            // plain AWT leaf components take the else branch.
            if (component instanceof Container) {
                setEnabledTree((Container) component, enabled);
            } else {
                component.setEnabled(enabled);
            }
        }
    }

    /**
     * A BufferedImage is returned as is, not copied. Otherwise the size must already be known: if
     * it is not, getWidth returns -1 and the constructor throws.
     */
    public static BufferedImage toBufferedImage(Image image) {
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }

        // Create a buffered image with an alpha channel
        BufferedImage bimage = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);

        // Copy image to buffered image
        Graphics2D g = bimage.createGraphics();

        // Paint the image onto the buffered image
        g.drawImage(image, 0, 0, null);
        // Releases the graphics context right after drawing, since it holds native resources.
        g.dispose();

        return bimage;
    }

    /**
     * Setting all three sizes keeps layout managers from stretching or shrinking the component.
     */
    public static void setFixedSize(JComponent component, Dimension size) {
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
    }

    /**
     * Center the provided component on the screen.
     * 
     * @param w
     *            The window to center on the display
     * @param scale
     *            If false, the centered position is halved
     */
    public static void centerOnScreen(Component w, boolean scale) {
        int w2 = w.getWidth();
        int h2 = w.getHeight();

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension dim = tk.getScreenSize();

        // get screen center
        int xPos = (dim.width / 2) - (w2 / 2);
        int yPos = (dim.height / 2) - (h2 / 2);

        // move toward the upper left
        if (!scale) {
            xPos = xPos / 2;
            yPos = yPos / 2;
        }

        w.setLocation(xPos, yPos);
    }
}
