/*
 * Provides the shared layout and content logic for the message dialogs: an icon, an HTML-wrapped
 * message label, an optional disabled details area and a panel that subclasses fill with buttons.
 * The static show method follows the required call order: applyDefaults seeds message and details,
 * setValues overwrites them only with non-empty input, updateContent pushes them into the
 * components and repacks, and setVisible blocks on the modal dialog. Button listeners or
 * WindowCloseListener dispose the dialog to end that wait.
 */
package com.a.a.g.a.c.dialogs.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.io.StringWriter;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * 
 * Class for message dialog.
 */
public class BaseMessageDialog extends JDialog {

	public static final String DEFAULT_MESSAGE =
		"Darcy encountered an unexpected error.";
	
	/**
	 * Preferred button size; SimpleErrorDialog applies it to its OK button.
	 */
	public static final Dimension BUTTON_SIZE = new Dimension(65, 23);
	public static final Dimension LARGE_BUTTON_SIZE = new Dimension(80, 23);
	
	protected String message = null;
	
	protected String details = null;
	
	/**
	 * Stays -1 unless a button listener writes its code; closing the window leaves it unchanged.
	 */
	public int result = -1;
	
	
	/**
	 * Uses a SimpleErrorDialog, whose OK button ends the process with status 1, so this returns
	 * only after the window is closed, yielding -1. Example: show("", null) keeps the default
	 * message and shows no details.
	 */
	public static int show(String message, String details) {
	    BaseMessageDialog messageDialog = new SimpleErrorDialog();
	    messageDialog.applyDefaults();
	    messageDialog.setValues(message, details);
	    messageDialog.updateContent();
	
	    messageDialog.setVisible(true);
	    
	    return messageDialog.getResult();
	}
	
	
	/** Creates new form BaseMessageDialog */
	public BaseMessageDialog(Frame parent, boolean modal) {
		super(parent, modal);
		
		initComponents();
		
		// Centers the dialog on the screen; initComponents has already packed it, so its size is
		// known.
		this.setLocationRelativeTo(null);
		
		addWindowListener(new WindowCloseListener(this));
	} 
	
	
	/** Applies default value. */
	protected void applyDefaults() {
		
	}
	
	
	/**
	 * Null or empty arguments leave the current values, so applyDefaults must run first to supply
	 * the fallback; for example, message "Disk full" with details "" replaces only the message.
	 */
	protected void setValues(String message, String details) {
		if (null != message && message.length() > 0) {
			this.message = message;
		}
		
		if (null != details && details.length() > 0) {
			this.details = details;
		}
	}
	
	
	protected void updateContent() {
	    // The html wrapping lets the label break a long message over several lines within its
	    // 335-pixel width.
	    messageLabel.setText("<html>" + message + "</html>");
	    
	    // The details are shown only when non-empty; otherwise the scroll pane is hidden and the
	    // pack below shrinks the dialog.
	    if (null != details && details.length() > 0) {   
		    StringWriter sw = new StringWriter();
		    sw.write(details);
		
		    detailsArea.setText(sw.toString());
		    detailsScrollPane.setViewportView(detailsArea);
		    
		    detailsScrollPane.setVisible(true);
		    detailsArea.setVisible(true);
	    } else {    	
	    	detailsScrollPane.setVisible(false);
	    	detailsArea.setVisible(false);
	    }
	    
	    // Repacks so the window size follows the new message text and the shown or hidden details
	    // area.
	    pack();
	}
	
	
	protected int getResult() {
		return this.result;
	}
	
	
	/**
	 * Called from the constructor before any subclass code runs, so all five component fields
	 * exist before subclass initComponents methods use them.
	 */
	private void initComponents() {
		iconLabel = new JLabel();
		messageLabel = new JLabel();
		buttonsPanel = new JPanel();
		detailsScrollPane = new JScrollPane();
		detailsArea = new JTextArea();
		
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setIconImage(new ImageIcon(getClass().getResource(
				"/icon.png")).getImage());
		setResizable(false);
		
		iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
		iconLabel.setIcon(new ImageIcon(getClass().getResource(
			"/images/icons/message-error.png")));
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		
		messageLabel.setHorizontalAlignment(SwingConstants.LEFT);
		messageLabel.setText("<html>bla</html>");
		messageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		
		detailsArea.setBackground(new Color(240, 240, 240));
		detailsArea.setColumns(20);
		detailsArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
		detailsArea.setRows(3);
		detailsArea.setEnabled(false);
		detailsScrollPane.setViewportView(detailsArea);
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally: a 10-pixel margin, the icon, a 10-pixel gap, then one column holding the
		// right-aligned buttons, the details pane and the message label fixed at 335 pixels.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(
								iconLabel)
						.addGap(10, 10, 10)
						.addGroup(
								layout
										.createParallelGroup(
												GroupLayout.Alignment.LEADING,
												false)
										.addComponent(
												buttonsPanel,
												GroupLayout.Alignment.TRAILING,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(
												detailsScrollPane,
												GroupLayout.Alignment.TRAILING)

										.addComponent(messageLabel,
												GroupLayout.PREFERRED_SIZE,
												335, GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		// Vertically: the icon and message share the top row after a 10-pixel margin, then come
		// the details pane at a fixed 72 pixels and the buttons panel, with 10 pixels around each.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addGap(10, 10, 10)
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																iconLabel,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																messageLabel))
										.addGap(10, 10, 10)
										.addComponent(
												detailsScrollPane,
												GroupLayout.PREFERRED_SIZE, 72,
												GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(buttonsPanel,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)));
		
		pack();
	}

	
	// Variables declaration: do not modify
	protected JPanel buttonsPanel;
	private javax.swing.JTextArea detailsArea;
	protected javax.swing.JLabel iconLabel;
	protected javax.swing.JLabel messageLabel;
	private javax.swing.JScrollPane detailsScrollPane;
	// End of variables declaration

}
