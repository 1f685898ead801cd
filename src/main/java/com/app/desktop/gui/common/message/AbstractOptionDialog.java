package com.app.desktop.gui.common.message;

import com.app.desktop.ui.components.dialog.BaseDialog;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Base for message dialogs that close with an option code.
 *
 */
public abstract class AbstractOptionDialog extends BaseDialog {

    private final MessagePanel messagePanel;

    /**
     * 0 until a showing sets it to -1. 0 equals YES_OPTION in the subclasses.
     */
    int resultCode;

    /**
     * The subclass hooks getDialogTitle, getMessageIcon and addButtons are called here, before
     * subclass constructors run.
     */
    public AbstractOptionDialog(boolean modal) {
        super(null, modal);

        this.messagePanel = new MessagePanel();

        addContent(messagePanel);
        setTitle(getDialogTitle());
        messagePanel.setIcon(getMessageIcon());
        addButtons();

        // YesNoAllDialog replaces this size after this constructor returns.
        setFixedSize(new Dimension(400, 160));
        setLocationRelativeTo(null);
        setResizable(false);
    }

    protected void setMessage(String message) {
        message = "<html>" + message + "</html>";
        messagePanel.setMessage(message);
        pack();
    }
    
    /**
     * Shows the details below the message, or hides them when there are none; the fixed size grows
     * by the height of the details area while they are shown.
     */
    protected void setDetails(String details) {
        boolean shown = details != null && details.length() > 0;
        if (shown != messagePanel.hasDetails()) {
            Dimension size = getPreferredSize();
            setFixedSize(new Dimension(size.width, size.height + (shown ? 80 : -80)));
        }
        messagePanel.setDetails(shown ? details : null);
        pack();
    }

    protected void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    protected abstract String getDialogTitle();

    protected abstract ImageIcon getMessageIcon();

    protected abstract void addButtons();

    /**
     * Shows the type's dialog without details, as MessageDialogs.showMessage does, and returns the
     * code of the button pressed; OK of the error and info dialogs sets no code, so their result
     * is -1.
     */
    public static int showDialog(MessageType type, String message) {
        return MessageDialogs.showMessage(type, message, (String) null);
    }

}
