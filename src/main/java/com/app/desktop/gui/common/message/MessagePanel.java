/*
 * Lays out a message icon, a message label and a details area that starts hidden, for the option
 * dialogs. AbstractOptionDialog sets the icon once and then sets the text and details for each
 * message. hasDetails reports whether the details area is visible, and the dialog uses that to
 * decide whether to grow or shrink its fixed size.
 */
package com.app.desktop.gui.common.message;

import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel showing a message icon next to the message text.
 */
public class MessagePanel extends JPanel {

    /////// VIEW ///////
    private JLabel iconLabel;
    private JLabel messageLabel;
    private JTextArea detailsArea;
    private JScrollPane detailsScroll;

    public MessagePanel() {
        initComponents();
    }

    protected void setIcon(ImageIcon icon) {
        iconLabel.setIcon(icon);
    }

    protected void setMessage(String message) {
        messageLabel.setText(message);
        repaint();
    }

    /**
     * Null hides the details area.
     */
    protected void setDetails(String details) {
        detailsArea.setText(details);
        // Moves the caret to the start so that long details show from their first line.
        detailsArea.setCaretPosition(0);
        detailsScroll.setVisible(details != null);
        // Revalidate is needed because showing or hiding the scroll pane changes the layout.
        revalidate();
    }

    /**
     * True only after a setDetails call with non-null text; it starts false because the scroll
     * pane is created hidden.
     */
    protected boolean hasDetails() {
        return detailsScroll.isVisible();
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        iconLabel = new JLabel();
        messageLabel = new JLabel();

        // Two columns: the icon in column 0 and the message in column 1 taking the extra width;
        // the details span both columns in row 1.
        setLayout(new java.awt.GridBagLayout());

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        add(iconLabel, gridBagConstraints);

        messageLabel.setText("jLabel2");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        add(messageLabel, gridBagConstraints);

        detailsArea = new JTextArea();
        detailsArea.setEditable(false);
        detailsArea.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
        detailsScroll = new JScrollPane(detailsArea);
        // The preferred height of 70 sets how tall the details area is when shown.
        detailsScroll.setPreferredSize(new java.awt.Dimension(10, 70));
        detailsScroll.setVisible(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        add(detailsScroll, gridBagConstraints);

    }//GEN-END:initComponents

}
