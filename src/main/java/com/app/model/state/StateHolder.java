/*
 * Carries one state change to listeners: a final ControlType plus a replaceable payload object,
 * which stays null when the one-argument constructor is used.
 */
package com.app.model.state;

public class StateHolder{

	private final ControlType state;
	private Object object;
	
	public StateHolder(ControlType state){
		this.state = state;
	}
	
	public StateHolder(ControlType state, Object object){
		this(state);
		this.object = object;
	}
	
	public ControlType getState() {
		return state;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
	
	@Override
	public String toString(){
		return getState() + " " + getObject();
	}
}
