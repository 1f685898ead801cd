/*
 * Modal information dialog with the info icon and a single OK button, shown through
 * MessageType.INFO.
 */
package com.app.desktop.gui.common.message;

import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Information message dialog with an OK button.
 */
public class InfoDialog extends AbstractOptionDialog {

    public InfoDialog(){
        super(true);
    }

    @Override
    protected String getDialogTitle() {
        return "Darcy Info";
    }

    @Override
    protected ImageIcon getMessageIcon() {
        return AppConfig.getIcon(IconResource.MESSAGE_INFO);
    }

    @Override
    protected void addButtons() {
        // Unlike the yes/no dialogs, the button comes from createCloseButton and no
        // OptionButtonListener is attached here.
        JButton close = ButtonFactory.createCloseButton(this, "OK");
        addButton(close);
    }

    
}
