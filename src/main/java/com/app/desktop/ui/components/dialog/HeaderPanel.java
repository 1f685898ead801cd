/*
 * A white header strip, 100 pixels high, with a bold underlined title, a description beneath it
 * and a cropped logo on the right spanning both rows. The constructor stores the title and builds
 * the logo icon before initComponents, because that method reads both fields when creating the
 * labels. The two-argument constructor then fills in the description.
 */
package com.app.desktop.ui.components.dialog;

import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.qualania.util.SwingUtils;
import com.qualania.util.UiColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HeaderPanel extends JPanel
{
    private String title;
    private ImageIcon icon;

    public HeaderPanel(String title)
    {
        this.title = title;

        // Any failure while loading, converting or cropping the image is swallowed, leaving icon
        // null; the logo label then shows nothing and the header still builds.
        try
        {
            Image bigImage = AppConfig.getIconImage(IconResource.DIALOG_HEADER_LOGO);
            BufferedImage bufferedImage = SwingUtils.toBufferedImage(bigImage);
            int width = bufferedImage.getWidth();
            int height = bufferedImage.getHeight();

            // Hack-y way to take the left 2/3rd's of the image
            int offset = width/3;
            // Keeps the left two thirds at full height: a 300-pixel-wide image gives offset 100
            // and a 200-pixel crop, and a 301-pixel image also gives 200 because of integer
            // division.
            BufferedImage crop = bufferedImage.getSubimage(0, 0, offset * 2, height);

            this.icon = new ImageIcon(crop);
        }
        catch (Exception ignored)
        {
        }


        initComponents();

        // Runs after initComponents, which creates titleLabel; the title gets a 2-pixel coloured
        // underline and the panel a 1-pixel grey bottom line.
        titleLabel.setBorder(BorderFactory.createMatteBorder(0,0,2,0, AppConfig.getColor(UiColor.DARCY_OFFICIAL_GREEN)));
        setBorder(BorderFactory.createMatteBorder(0,0,1,0, Color.GRAY));
    }

    public HeaderPanel(String title, String description)
    {
        this(title);
        textLabel.setText(description);
    }

    private void initComponents() {
        titleLabel = new JLabel();
        spacerLabel = new JLabel();
        logoLabel = new JLabel(icon);
        textLabel = new JLabel();

        //======== this ========
        setBackground(Color.WHITE);
        // Height is fixed at 100 by equal minimum and maximum, while width may grow.
        setMaximumSize(new Dimension(Short.MAX_VALUE, 100));
        setMinimumSize(new Dimension(0, 100));
        setPreferredSize(new Dimension(486, 100));
        setLayout(new GridBagLayout());

        //---- titleLabel ----
        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        titleLabel.setText(title);
        titleLabel.setMaximumSize(new Dimension(200, 15));
        titleLabel.setMinimumSize(new Dimension(200, 15));
        titleLabel.setPreferredSize(new Dimension(200, 15));

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
        // Title sits in row 0 at its cell's bottom left, 30 pixels below the top and 20 from the
        // left, so it rests right above the description.
        gridBagConstraints1.anchor = GridBagConstraints.LAST_LINE_START;
        gridBagConstraints1.insets = new Insets(30, 20, 0, 0);
        add(titleLabel, gridBagConstraints1);

        //---- spacerLabel ----

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        // The spacer's position is relative, so it lands in row 0, column 1, just after the title.
        // It holds the only horizontal weight, so it takes the spare width and pushes the logo in
        // column 2 to the right edge.
        gridBagConstraints3.weightx = 1.0;
        add(spacerLabel, gridBagConstraints3);

        //---- logoLabel ----

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.gridheight = 2;
        gridBagConstraints5.weighty = 1.0;
        add(logoLabel, gridBagConstraints5);

        //---- textLabel ----

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.anchor = GridBagConstraints.FIRST_LINE_START;
        // The description is indented 25 pixels, 5 more than the title, and anchored to the top
        // left of row 1.
        gridBagConstraints2.insets = new Insets(0, 25, 0, 0);
        add(textLabel, gridBagConstraints2);
    }

    private JLabel titleLabel;
    private JLabel spacerLabel;
    private JLabel logoLabel;
    private JLabel textLabel;
}
