/*
 * Provides a regular expression editor dialog built around a RegexPanel, with an OK or Add button
 * and a Cancel button. It opens either as a free-standing, non-modal tester or, through edit, as a
 * modal child of another dialog that returns the accepted pattern.
 */
package com.zenvodex.editor;

import com.app.desktop.gui.common.help.HelpTopic;
import com.app.desktop.ui.components.dialog.DescriptionDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.TooltipHelper;
import com.alee.managers.language.data.TooltipWay;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JDialog;

@SuppressWarnings("serial")
public class RegexEditorDialog extends DescriptionDialog {

    RegexPanel panel;
    /**
     * Set only by the OK or Add button; stays null when the dialog is cancelled or closed any
     * other way.
     */
    String result;
    private final boolean addMode;

    private RegexEditorDialog( boolean addMode ) {
        super( "Regular Expression Editor", "Test and edit here your Regular Expressions.",
               HelpTopic.UTILITIES_REG_EXP_EDITOR );
        this.addMode = addMode;
        init();
    }

    private RegexEditorDialog( JDialog parent, boolean addMode ) {
        super( parent, "Regular Expression Editor", "Test and edit here your Regular Expressions.",
               HelpTopic.UTILITIES_REG_EXP_EDITOR );
        this.addMode = addMode;
        init();
    }

    private void init() {
        // Add mode is modal, which lets edit block on setVisible until the dialog closes.
        setModal( addMode );
        panel = new RegexPanel();
        addContent( panel );
        addButtons();

        setPreferredSize( new Dimension( 350, 500 ) );
        setMinimumSize( new Dimension( 350, 500 ) );
        setResizable( false );
        setLocationRelativeTo( getParent() );
    }

    private void addButtons() {
        JButton okButton = ButtonFactory.createWideButton( addMode ? "Add" : "OK" );
        TooltipHelper.showTooltip( okButton, "<html>Return and close this dialog.</html>", TooltipWay.up );
        addButton( okButton );
        okButton.addActionListener( new OkListener( this ) );
        addButton( ButtonFactory.createCloseButton( this, "Cancel" ) );
    }

    /**
     * Non-modal, so this returns at once and the result is not read.
     */
    public static void showEditor() {
        RegexEditorDialog dialog = new RegexEditorDialog( false );
        dialog.setVisible( true );
    }

    /**
     * Returns the edited pattern once the modal dialog closes, or null if the user cancelled.
     */
    public static String edit( JDialog parent, String pattern ) {
        RegexEditorDialog dialog = new RegexEditorDialog( parent, true );
        dialog.panel.patternArea.setText( pattern );
        dialog.setVisible( true );
        return dialog.result;
    }
}
