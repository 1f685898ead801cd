/*
 * Callback invoked with the StateHolder describing a state change.
 */
package com.app.model.state.listener;

import com.app.model.state.StateHolder;

public interface StateListener{
	public void onStateChanged(StateHolder state);
}
