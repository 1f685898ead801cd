/*
 * Lists four URL rule kinds that serve as ValuePanel map keys.
 */
package com.app.ui.tree;

public enum UrlRule {

	DO_NOT_LEAVE_DOMAIN, 
	ALLOWED_HOST_NAMES, 
	DONT_SAVE_ANYTHING, 
	ALLOWED_STD_RULES;

	private UrlRule() {
	}
}
