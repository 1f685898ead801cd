/*
 * Maps each kind of message to one dialog instance, built when the enum is first used and shared
 * by every showing of that kind; SAVE and WARNING each hold their own Yes/No/Cancel dialog.
 */
package com.app.desktop.gui.common.message;

/**
 * Message kinds with the dialog that shows each of them.
 */
public enum MessageType {

    ERROR(new ErrorDialog()),    
    SAVE(new YesNoCancelDialog()),
    CONFIRM(new YesNoDialog()),
    WARNING_CLOSE(new YesNoAllDialog()),
    WARNING(new YesNoCancelDialog()),
    INFO(new InfoDialog());

    private AbstractOptionDialog dialog = null;

    MessageType(AbstractOptionDialog dialog) {
        this.dialog = dialog;
    }

    public AbstractOptionDialog getDialog() {
        return dialog;
    }    

}
