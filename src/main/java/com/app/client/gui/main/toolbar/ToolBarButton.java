/*
 * Turns one ToolBarAction into a styled WebButton that is decorated only on rollover. It applies
 * the action's icon and text and registers its hotkey and its downward tooltip. It wires the click
 * listener from the first JobAction. It then registers the button under each of the action's
 * JobActions with ToolbarStateManager, so state changes for those actions can reach it. The
 * preferred size is taken from SizeConfig's shared large size.
 */
package com.app.client.gui.main.toolbar;

import com.app.client.gui.components.factory.SizeConfig;
import com.ui.main.JobAction;
import com.qualania.ui.state.ToolbarStateManager;
import com.alee.global.StyleConstants;
import com.alee.laf.button.WebButton;
import com.alee.managers.hotkey.HotkeyData;
import com.alee.managers.hotkey.HotkeyManager;
import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

public class ToolBarButton extends WebButton {

    public ToolBarButton(ToolBarAction action) {
        // Default parameters
        setIcon(action.getIcon());
        setRound(StyleConstants.smallRound);
        setShadeWidth(StyleConstants.shadeWidth);
        setInnerShadeWidth(StyleConstants.innerShadeWidth);
        setLeftRightSpacing(StyleConstants.leftRightSpacing);
        setRolloverDecoratedOnly(true);
        setVerticalTextPosition(SwingConstants.BOTTOM);
        setHorizontalTextPosition(SwingConstants.CENTER);
        setFontStyle(true, false);
        setDrawFocus(false);

        String text = action.getText();
        if (text != null) {
            setText(text);
        }

        HotkeyData data = action.getHotkey();
        if (data != null) {
            // The button serves as both the owning component and the ButtonHotkey target, with a
            // delay of 50. The hotkey hint is shown trailing the tooltip.
            HotkeyManager.registerHotkey(null, this, data, new ButtonHotkey(this, this, 50), TooltipWay.trailing);
        }
        TooltipManager.setTooltip(this, action.getTooltip(), TooltipWay.down, 0);

        JobAction[] commands = action.getCommands();
        // Only the first command's listener is attached, and a null listener leaves the button
        // without a click handler.
        ActionListener listener = commands[0].getActionListener();
        if (listener != null) {
            addActionListener(listener);
        }
        for (JobAction command : commands) {
            // The button is registered under every command, so a state update for any one of them
            // can target it.
            ToolbarStateManager.getInstance().registerComponent(command, this);
        }
        Dimension d = SizeConfig.getInstance().largeSize;
        this.setPreferredSize(d);
    }
}
