/*
 * Callback notified when a regular-expression filter rule is added or removed.
 */
package com.app.model.download;

import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;

public interface RuleListener {
	
	public void onRuleAdded(RegExpFilterRule re);
	
	public void onRuleRemoved(RegExpFilterRule re);

}
