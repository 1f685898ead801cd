package com.app.desktop.ui.components.dialog;

/**
 * The possible results of a dialog
 */
public enum DialogResult
{
    /**
     * This dialog has completed successfully
     */
    OK,

    /**
     * The user clicked the cancel button or close button
     */
    CANCEL
}
