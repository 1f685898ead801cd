/*
 * A pop-over window owned by the main application frame that shows an icon beside a text message,
 * with a borderless close button in a top row. The constructor builds both rows once; afterwards
 * only the message text changes, through setMessage. The pop-over goes away when it loses focus or
 * when the close button's ClosePopOverListener disposes it.
 */
package com.app.desktop.ui.components;

import com.ui.main.AppWindows;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.extended.image.WebImage;
import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.panel.GroupPanel;
import com.alee.extended.panel.GroupingType;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.button.WebButton;
import com.alee.laf.label.WebLabel;

import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MessagePopOver extends WebPopOver {

    /**
     * A 10-pixel bottom margin applied to both rows, spacing the top row from the message row and
     * the message from the edge.
     */
    public static final Insets MARGIN_INSETS = new Insets( 0, 0, 10, 0 );

    private final JLabel label;

    public MessagePopOver(ImageIcon messageIcon) {
        super(AppWindows.getMainFrame());
        setCloseOnFocusLoss(true);
        setMargin(10);
        setLayout(new VerticalFlowLayout());

        final WebImage messageImage = new WebImage(messageIcon);
        final WebLabel filler = new WebLabel("", SwingConstants.CENTER);
        final WebButton closeButton = new WebButton(AppConfig.getIcon(IconResource.MISC_CROSS), new ClosePopOverListener(this))
                .setUndecorated(true);

        final GroupPanel topGroup = new GroupPanel(GroupingType.fillMiddle, 4, filler, filler, closeButton);
        topGroup.setMargin(MARGIN_INSETS);
        add(topGroup);

        label = new WebLabel();

        // fillLast gives the message label the width left over after the image, with a 4-pixel gap
        // between them.
        final GroupPanel bottomGroup = new GroupPanel(GroupingType.fillLast, 4, messageImage, label);
        bottomGroup.setMargin(MARGIN_INSETS);
        add(bottomGroup);
    }

    public void setMessage(String message) {
        label.setText(message);
    }
}
