/*
 * Names actions a ControlType can carry; SAVE_JP belongs to JPCHANGE.
 */
package com.app.model.state;

public enum StateTrigger {
	SAVE_JP
}
