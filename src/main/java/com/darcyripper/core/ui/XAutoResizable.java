package com.darcyripper.core.ui;

import java.awt.Component;

/**
 * A panel that follows the height of a reference component.
 */
public interface XAutoResizable {

	/**
	 * Called with the component to follow and the height, in pixels, to match.
	 */
	void xResizeHeight(Component reference, int height);
}
