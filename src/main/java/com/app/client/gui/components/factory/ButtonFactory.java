package com.app.client.gui.components.factory;

import com.alee.global.StyleConstants;
import com.alee.laf.button.WebButton;
import com.alee.laf.button.WebToggleButton;
import com.alee.managers.language.data.TooltipWay;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.core.ui.components.popup.actions.ObjectAction;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Factory class for creating different kinds of buttons.
 *
 */
public class ButtonFactory {

    /**
     * The default Width of the button
     */
    public static final int DEFAULT_WIDTH = 75;

    /**
     * The default Height of the button
     */
    public static final int DEFAULT_HEIGHT = 25;

    /**
     * The default Width of the toggle button
     */
    public static final int TOGGLE_WIDTH = 30;


    /**
     * Returns a button with a compact size.
     *
     * @param text the text to display on the button.
     * @return a button with a compact size.
     */
    public static JButton createCompactButton(String text) {
        // Compact width is ten pixels under the default, so 75 - 10 gives a 65 by 25 button.
        return createSizedButton(text, DEFAULT_WIDTH - 10, DEFAULT_HEIGHT);
    }


    /**
     * Returns a button with a custom width.
     *
     * @param text the text to display on the button.
     * @param width the width of the button.
     * @return a button with a custom width.
     */
    public static JButton createButtonWithWidth(String text, int width) {
        return createSizedButton(text, width, DEFAULT_HEIGHT);
    }


    /**
     * Returns a button with the default size.
     *
     * @param text the text to display on the button.
     * @return a button with the default size.
     */
    public static JButton createWideButton(String text) {
        return createSizedButton(text, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }


    /**
     * Creates a help button for the given topic.
     *
     * @param topic The topic to bind this button to.
     * @return the created help button.
     */
    public static JButton createHelpButton(HelpTopic topic) {
        // The tooltip is wrapped in html by the helper, so the bold tags around the topic name
        // render as markup.
        JButton helpButton = createWideButton("Help");
        TooltipHelper.showWrappedTooltip(helpButton, "Display more info on <b>" + topic.getName() + "</b>.", TooltipWay.up);
        HelpBinder.enableButtonHelp(helpButton, topic);
        return helpButton;
    }


    /**
     * Returns a cancel button for aborting the current operation and closing the
     * given dialog.
     *
     * @param dialog The dialog to be closed.
     * @return a cancel button.
     */
    public static JButton createCancelButton(final JDialog dialog) {
        return createCloseButton(dialog, "Cancel");
    }


    /**
     * Disposes the given dialog when clicked; the tooltip text always speaks of cancelling,
     * whatever label is passed.
     */
    public static JButton createCloseButton(final JDialog dialog, String text){
        JButton cancel = createWideButton(text);
        TooltipHelper.showTooltip(cancel, "<html>Cancel the current action and close this dialog.</html>", TooltipWay.up);
        cancel.addActionListener(new CloseDialogListener(dialog));
        return cancel;
    }



    /**
     * Returns a button with the given text and size
     *
     * @param text   the text to be displayed on the button.
     * @param width  the button's width.
     * @param height the button's height.
     * @return a button with the given text and size.
     */
    public static JButton createSizedButton(String text, int width, int height) {
        // Minimum, preferred and maximum are all set to one size so layouts neither grow nor
        // shrink the button.
        JButton button = new WebButton();
        button.setText(text);
        Dimension size = new Dimension(width, height);
        button.setMaximumSize(size);
        button.setMinimumSize(size);
        button.setPreferredSize(size);
        return button;
    }


    /**
     * Returns an icon-based help button that stands in the top right corner of a
     * component.
     *
     * @return an icon-based help button that stands in the top right corner of a
     * component.
     */
    public static JButton createHelpIconButton() {
        // A failed icon lookup leaves the icon null, and createIconButton then falls back to the
        // bundled help image.
        ImageIcon helpIcon = null;
        try {
            helpIcon = AppConfig.getIcon(IconResource.HELP);
        } catch (Exception e) {
            // ignore the error
        }
        return createIconButton(helpIcon, true);
    }

    /**
     * Returns a button for clearing a table.
     *
     * @return a button for clearing a table.
     */
    public static JButton createClearButton() {
        ImageIcon actionIcon = null;
        try {
            actionIcon = AppConfig.getIcon(IconResource.TABLE_CLEAR);
        } catch (Exception e) {
            // ignore the error and set the default icon
        }

        return createIconButton(actionIcon);
    }


    /**
     * Returns a default (<i>Cancel</i>) icon-based button without a tooltip.
     *
     * @return the {@link javax.swing.JButton}
     */
    public static JButton createDefaultCancelButton() {
        // Unlike the help and clear buttons, a lookup failure here is not caught and reaches the
        // caller.
        ImageIcon icon = AppConfig.getIcon(IconResource.CANCEL);
        return createIconButton(icon);
    }

    /**
     * Returns a default icon-based button without a tooltip.
     *
     * @param rs The {@link IconResource}.
     * @return the {@link javax.swing.JButton}
     */
    public static JButton createIconButton(IconResource rs) {
        ImageIcon icon = AppConfig.getIcon(rs);
        return createIconButton(icon);
    }


    /**
     * Returns a default icon-based button without a tooltip.
     *
     * @param icon The Icon.
     * @return the {@link javax.swing.JButton}
     */
    public static JButton createIconButton(Icon icon) {
        return createIconButton(icon, false);
    }


    /**
     * Returns a default icon-based button without a tooltip.
     *
     * @return the {@link javax.swing.JButton}
     */
    public static JButton createIconButton(Icon icon, boolean isRound) {
        // A null icon is replaced by the classpath image "/help-icon.png"; if that resource is
        // absent, getResource returns null and the ImageIcon constructor fails.
        if (icon == null) {
            icon = new ImageIcon(ButtonFactory.class.getResource("/help-icon.png"));
        }
        // Decoration only shows on rollover, so the button looks like a bare icon until hovered.
        WebButton button = new WebButton(icon);
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);
        if(isRound){
            button.setRound(12);
        }
        return button;
    }

    /**
     * Returns a button with a different foreground color.
     *
     * @return the {@link javax.swing.JButton}
     */
    public static JButton createColoredButton(String text, Color color) {
        // A null color leaves the look-and-feel default foreground in place.
        WebButton button = new WebButton(text);
        if (color != null) {
            button.setForeground(color);
        }
        button.setRolloverDecoratedOnly(false);
        button.setDrawFocus(false);
        button.setMoveIconOnPress(false);
        button.setRound(10);
        return button;
    }


    public static JButton createPlainButton() {
        WebButton button = new WebButton();
        button.setMargin(2);
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);
        button.setMoveIconOnPress(false);
        return button;
    }

    public static JToggleButton createToggleButton() {
        WebToggleButton toggle = new WebToggleButton();
        toggle.setPreferredWidth(TOGGLE_WIDTH);
        return toggle;
    }

    public static JButton createToolbarButton(IconResource icon, int width, int height) {
        // The created button always gets a fixed 75 by 50 preferred size; the width and height
        // parameters are not read.
        WebButton button = WebButton.createIconWebButton(AppConfig.getIcon(icon), StyleConstants.smallRound, true);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setFontStyle(true, false);
        button.setPreferredWidth(75);
        button.setPreferredHeight(50);
        button.setOpaque(false);
        button.setUndecorated(false);
        return button;
    }

    public static JButton createTabCloseButton(){
        WebButton close = new WebButton();
        close.setUndecorated(true);
        close.setIcon(AppConfig.getIcon(IconResource.CLOSE_TAB));
        // Removing the border and border painting keeps the close icon tight inside the tab
        // header.
        close.setBorder(null);
        close.setBorderPainted(false);
        close.setMargin(new Insets(2, 2, 2, 2));
        close.setMaximumSize(new Dimension(32, 32));
        // Preferred 18 by 18 is what layouts use; the 32 by 32 maximum only caps stretching.
        close.setPreferredSize(new Dimension(18, 18));
        close.setRolloverEnabled(true);
        close.setRolloverIcon(AppConfig.getIcon(IconResource.CLOSE_TAB_HOVER));
        TooltipHelper.showPlainTooltip(close, "Close this tab.");
        return close;
    }


    public static JButton createActionButton(IconResource icon, ObjectAction action){
        ImageIcon actionIcon = AppConfig.getIcon(icon);
        // Falls back to the bundled help image when the resource has no icon.
        if (actionIcon == null) {
            actionIcon = new ImageIcon(ButtonFactory.class.getResource("/help-icon.png"));
        }
        WebButton button = new WebButton(actionIcon);
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);
        button.setMargin(1);
        button.setMaximumSize(new Dimension(19, 19));
        // setAction copies the action's name and icon onto the button, so the icon and empty text
        // are set again afterwards to keep it icon-only.
        button.setAction(action);
        // The action must have a "Name" value; a missing one makes toString throw before the
        // button is returned.
        TooltipHelper.showDownTooltip(button, action.getValue("Name").toString());
        button.setIcon(actionIcon);
        button.setText("");
        return button;
    }


    public static JButton createToggleButtonWithText(String text){
        // Despite the name this is a plain WebButton, not a toggle; it keeps no selected state.
        WebButton toggleButton = new WebButton(text);
        toggleButton.setRolloverDecoratedOnly(true);
        toggleButton.setDrawFocus(false);
        toggleButton.setMargin(1);
        toggleButton.setMaximumSize(new Dimension(19, 19));
        toggleButton.setText(text);
        return toggleButton;
    }


    public static JButton createFlatButton(String text){
        WebButton button = new WebButton(text);
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);
        button.setRound(0);
        return button;
    }





}
