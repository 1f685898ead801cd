/*
 * Lays out the editor's controls: a Full Match checkbox beside a run button at the top, a pattern
 * text area below them, and a larger test text area at the bottom. The run button passes the
 * current pattern, test text and checkbox state to MatchListener, which calls back into
 * highlightResult to color the test area. The pattern area, test area and checkbox are protected
 * so the listeners and dialog in this package can read and set them.
 */
package com.zenvodex.editor;

import com.app.client.gui.components.factory.CheckBoxFactory;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.TextAreaFactory;
import com.app.client.gui.components.factory.TooltipHelper;
import com.qualania.util.IconResource;

import java.awt.Color;
import java.awt.GridBagConstraints;

@SuppressWarnings("serial")
public class RegexPanel extends javax.swing.JPanel {

    protected javax.swing.JCheckBox fullMatchBox;
    private javax.swing.JPanel optionsPanel;
    private javax.swing.JScrollPane patternScroll;
    private javax.swing.JScrollPane testScroll;
    protected javax.swing.JTextArea patternArea;
    private javax.swing.JButton runButton;
    protected javax.swing.JTextArea testArea;

    public RegexPanel() {
        initComponents();
        TooltipHelper.showDownTooltip( runButton, "Test the Regular Expression <br/> against the test text." );
        TooltipHelper.showDownTooltip( fullMatchBox, "If checked a full match will be done.<br/>"
                + "Otherwise a partial match will be performed." );
        runButton.addActionListener( new MatchListener( this ) );
    }

    /**
     * Light green means a match and light red means no match; the color stays until the next test.
     */
    protected void highlightResult( boolean success ) {
        if ( success ) {
            testArea.setBackground( new Color( 204, 255, 204 ) );
        } else {
            testArea.setBackground( new Color( 255, 204, 204 ) );
        }
    }

    private void initComponents() {

        optionsPanel = new javax.swing.JPanel();
        fullMatchBox = CheckBoxFactory.createCheckBox( "Full Match" );
        runButton = ButtonFactory.createIconButton( IconResource.RE_RUN );
        patternScroll = new javax.swing.JScrollPane();
        patternArea = TextAreaFactory.createTextArea( "Enter your Regular Expression here" );
        testScroll = new javax.swing.JScrollPane();
        testArea = TextAreaFactory.createTextArea( "Enter your test text here" );

        setLayout( new java.awt.GridBagLayout() );

        optionsPanel.setLayout( new java.awt.FlowLayout( java.awt.FlowLayout.LEFT, 0, 0 ) );

        fullMatchBox.setText( "Full Match" );
        optionsPanel.add( fullMatchBox );

        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Row 0: the options panel spans two columns and takes all extra width.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        add( optionsPanel, gridBagConstraints );

        // With default constraints the run button keeps its preferred size and takes no extra
        // space.
        gridBagConstraints = new java.awt.GridBagConstraints();
        add( runButton, gridBagConstraints );

        patternScroll.setMinimumSize( new java.awt.Dimension( 22, 70 ) );

        patternArea.setColumns( 20 );
        patternArea.setRows( 5 );
        patternScroll.setViewportView( patternArea );

        // Row 1: the pattern area spans three columns but has no weight, so extra height goes to
        // the test area; its scroll pane is at least 70 high.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add( patternScroll, gridBagConstraints );

        testScroll.setPreferredSize( new java.awt.Dimension( 223, 200 ) );

        testArea.setColumns( 20 );
        testArea.setLineWrap( true );
        testArea.setRows( 5 );
        testScroll.setViewportView( testArea );

        // Rows 2 and 3: the test area spans three columns with both weights at 1, so it takes all
        // the remaining space below a 10 pixel top gap.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.insets = new java.awt.Insets( 10, 0, 0, 0 );
        add( testScroll, gridBagConstraints );
    }
}
