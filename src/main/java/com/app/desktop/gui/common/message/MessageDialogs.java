/*
 * Holds the static entry points that show message dialogs, plus an abstract JDialog base with its
 * own icon, message, details and button layout. The static methods do not create instances of this
 * class. Instead they fetch the shared dialog for a MessageType, reset its result, fill in the
 * message and details, show it and return the option code left by the button that was pressed.
 * Subclasses of this class supply layoutButtons and call setValues and then updateContent to
 * refresh what is shown.
 */
package com.app.desktop.gui.common.message;

import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Message dialog with an icon, a message, optional details and buttons.
 */
public abstract class MessageDialogs extends JDialog {
	
    public static final String UNEXPECTED_ERROR_TEXT = "Darcy encountered an unexpected error.";

    public static final Dimension SMALL_BUTTON_SIZE = new Dimension(65, 23);
    public static final Dimension BUTTON_SIZE = new Dimension(80, 23);

    protected String message = null;
    protected String details = null;

    /**
     * Option code of this dialog, -1 until something sets it.
     */
    public int result = -1;

    /////// VIEW ///////
    protected JPanel buttonsPanel;    
    private JTextArea detailsArea;
    protected JLabel iconLabel;    
    protected JLabel messageLabel;
    private JScrollPane detailsScroll;

    /**
     * Joins the details one per line, each followed by "\r\n", so ["a", "b"] becomes "a\r\nb\r\n";
     * a null list gives an empty string, which the dialog treats as no details.
     */
    public static int showMessage(MessageType type, String message, List<String> details) {
        StringBuilder sb = new StringBuilder();
        if (details != null) {
            for (String detail : details)
                sb.append(detail).append("\r\n");
        }
        return showMessage(type, message, sb.toString());
    }

    public static int showMessage(MessageType type, String message, String details) {
        // The dialog comes from the MessageType constant, so every call for a type reuses one
        // window and overwrites the previous message and details.
        AbstractOptionDialog dialog = type.getDialog();
        // Closing the window without a button then answers -1, not the previous answer.
        dialog.setResultCode(-1);
        dialog.setMessage(message);
        dialog.setDetails(details);
        dialog.pack();
        // Each type's dialog is constructed with modal set to true; shown modally, setVisible
        // returns only after the dialog closes, and only then is the code read.
        dialog.setVisible(true);
        return dialog.getResultCode();
    }

    /**
     * Same as showMessage, under a shorter name.
     */
    public static int show(MessageType type, String message, String details) {
        return showMessage(type, message, details);
    }


    public MessageDialogs(Frame parent, boolean modal) {        
        super(parent, false);                
        
        initComponents();
        // Centres the dialog on the screen, and the listener disposes of it when its window is
        // closed.
        setLocationRelativeTo(null);
        addWindowListener(new WindowCloseListener(this));
    }
    
    protected abstract void layoutButtons();
    
    /**
     * Null or empty arguments leave the previous message or details in place, so values carry over
     * between calls unless they are replaced with non-empty text.
     */
    protected void setValues(String message, String details){
        if (message != null && message.length() > 0)
            this.message = message;
        if (details != null && details.length() > 0)
            this.details = details;
    }

    protected void updateContent() {
        messageLabel.setText("<html>" + message + "</html>");
        // The details area is shown only for non-empty text; pack then resizes the dialog to match
        // whether it is shown.
        if (details != null && details.length() > 0) {
            detailsArea.setText(details);
            detailsScroll.setViewportView(detailsArea);            
            detailsScroll.setVisible(true);
            detailsArea.setVisible(true);
        } else {
            detailsScroll.setVisible(false);
            detailsArea.setVisible(false);
        }        
        pack();
    }
        
    protected int getResult() {
        return result;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        iconLabel = new JLabel();
        messageLabel = new JLabel();
        buttonsPanel = new JPanel();
        detailsScroll = new JScrollPane();
        detailsArea = new JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconImage(AppConfig.getIconImage(IconResource.APP_ICON));
        setResizable(false);
        iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/icons/message-error.png")));
        iconLabel.setVerticalAlignment(SwingConstants.TOP);

        messageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        messageLabel.setText("<html>bla</html>");
        messageLabel.setVerticalAlignment(SwingConstants.TOP);

        detailsArea.setBackground(new Color(240, 240, 240));
        detailsArea.setColumns(20);
        detailsArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        detailsArea.setRows(3);
        detailsArea.setEnabled(false);
        detailsScroll.setViewportView(detailsArea);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Icon on the left, then a column holding the message (335 wide), the details and the
        // right-aligned buttons.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(iconLabel)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(buttonsPanel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(detailsScroll, GroupLayout.Alignment.TRAILING)
                    .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // The details row has a fixed height of 72, and 10-pixel gaps separate the rows.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(iconLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(messageLabel))
                .addGap(10, 10, 10)
                .addComponent(detailsScroll, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(buttonsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        pack();
    }
}
