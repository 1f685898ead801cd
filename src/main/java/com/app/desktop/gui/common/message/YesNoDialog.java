/*
 * Modal question dialog with Yes and No buttons, used by MessageType.CONFIRM; the code of the
 * button pressed is what showMessage returns.
 */
package com.app.desktop.gui.common.message;

import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Confirmation dialog with Yes and No buttons.
 */
public class YesNoDialog extends AbstractOptionDialog {

    /**
     * Yes is 0 and No is 1; closing the window without a button yields -1.
     */
    public static int YES_OPTION = 0;
    public static int NO_OPTION = 1;

    public YesNoDialog() {        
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

    @Override
    protected void addButtons() {
        JButton yes = ButtonFactory.createWideButton("Yes");
        yes.addActionListener(new OptionButtonListener(this, YES_OPTION));

        JButton no = ButtonFactory.createWideButton("No");
        no.addActionListener(new OptionButtonListener(this, NO_OPTION));

        addButton(yes);
        addButton(no);
    }
}
