/*
 * Modal question dialog with Yes, No and Cancel buttons, each setting its option code and
 * disposing of the dialog; it is used by MessageType.SAVE and MessageType.WARNING.
 */
package com.app.desktop.gui.common.message;

import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Confirmation dialog with Yes, No and Cancel buttons.
 */
public class YesNoCancelDialog extends AbstractOptionDialog {

    /**
     * Codes 0, 1 and 2 follow the button order; closing without a button leaves the -1 set by
     * showMessage.
     */
    public static int YES_OPTION = 0;
    public static int NO_OPTION = 1;
    public static int CANCEL_OPTION = 2;

    public YesNoCancelDialog() {        
        super(true);
    }

    @Override
    protected String getDialogTitle(){
        return "Darcy Confirm";
    }

    @Override
    protected ImageIcon getMessageIcon(){
        return AppConfig.getIcon(IconResource.MESSAGE_QUESTION);
    }

    /**
     * Called from the base constructor before this constructor runs, which works because the codes
     * are static.
     */
    @Override
    protected void addButtons() {
        JButton yes = ButtonFactory.createWideButton("Yes");
        yes.addActionListener(new OptionButtonListener(this, YES_OPTION));

        JButton no = ButtonFactory.createWideButton("No");
        no.addActionListener(new OptionButtonListener(this, NO_OPTION));

        JButton cancel = ButtonFactory.createWideButton("Cancel");
        cancel.addActionListener(new OptionButtonListener(this, CANCEL_OPTION));

        addButton(yes);
        addButton(no);
        addButton(cancel);
    }
}
