/*
 * Modal warning dialog offering five answers, each button reporting its own option code through an
 * OptionButtonListener; it is used by MessageType.WARNING_CLOSE.
 */
package com.app.desktop.gui.common.message;

import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Warning dialog with Yes, Yes to all, No, No to all and Cancel buttons.
 */
public class YesNoAllDialog extends AbstractOptionDialog {

    /**
     * Codes 0 to 4 follow the button order; closing the window without a button leaves the -1 set
     * by showMessage, which matches none of them.
     */
    public static int YES_OPTION = 0;
    public static int YES_TO_ALL_OPTION = 1;
    public static int NO_OPTION = 2;
    public static int NO_TO_ALL_OPTION = 3;
    public static int CANCEL_OPTION = 4;

    public YesNoAllDialog() {        
        super(true);

        // Replaces the base fixed size of 400 by 160 with 500 by 160.
        setFixedSize(new Dimension(500, 160));
    }

    @Override
    protected String getDialogTitle(){
        return "Darcy Confirm";
    }

    @Override
    protected ImageIcon getMessageIcon(){
        return AppConfig.getIcon(IconResource.MESSAGE_WARNING);
    }

    /**
     * Runs from the base constructor, before this constructor's body; the codes are static, so
     * they are already set.
     */
    @Override
    protected void addButtons() {

        JButton yes = ButtonFactory.createWideButton("Yes");
        yes.addActionListener(new OptionButtonListener(this, YES_OPTION));

        JButton yesToAll = ButtonFactory.createWideButton("Yes to all");
        yesToAll.addActionListener(new OptionButtonListener(this, YES_TO_ALL_OPTION));

        JButton no = ButtonFactory.createWideButton("No");
        no.addActionListener(new OptionButtonListener(this, NO_OPTION));

        JButton noToAll = ButtonFactory.createWideButton("No to all");
        noToAll.addActionListener(new OptionButtonListener(this, NO_TO_ALL_OPTION));

        JButton cancel = ButtonFactory.createWideButton("Cancel");
        cancel.addActionListener(new OptionButtonListener(this, CANCEL_OPTION));

        // Buttons are added in the order Yes, Yes to all, No, No to all, Cancel.
        addButton(yes);
        addButton(yesToAll);
        addButton(no);
        addButton(noToAll);
        addButton(cancel);
    }
}
