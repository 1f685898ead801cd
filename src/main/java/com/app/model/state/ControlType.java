/*
 * Lists the kinds of state change, each holding a fixed set of StateTriggers passed to its
 * constructor. Only JPCHANGE has one, SAVE_JP; the others call the varargs constructor with no
 * arguments and get an empty set.
 */
package com.app.model.state;

import java.util.HashSet;
import java.util.Set;

public enum ControlType {
	START,
	JPCHANGE(StateTrigger.SAVE_JP),
	JPSESSION,
	SESSION_LOAD,
	JPCONTROL
	;

	private final Set triggers;
	
	private ControlType(StateTrigger ... triggers) {
		this.triggers = new HashSet(triggers.length);
		for (StateTrigger trigger : triggers) {
			this.triggers.add(trigger);
		}
	}

	public Set getTriggers() {
		return triggers;
	}
	
	public boolean hasTrigger(StateTrigger trigger){
		return triggers.contains(trigger);
	}
}
