/*
 * Performs the same table round trip over RegExpFilterRule objects. loadSettings clears the rows
 * and adds one per rule in list order. saveSettings turns each row back into a rule in table
 * order, so Move Up and Move Down decide the order of the list passed to addFilterRules.
 */
package com.app.desktop.gui.main.settings.rules;

import com.app.desktop.gui.common.help.HelpTopic;
import com.app.model.download.DownloadContext;

import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Job Package Configuration - Settings - Custom Rules - Request Filters: the URL regular expression
 * rules, applied in order to every link found.
 */
public class RequestFiltersPanel extends PatternRulesPanel {

	private static final long serialVersionUID = 1L;

	public RequestFiltersPanel() {
		super("Define here the regular expressions deciding, in order, which URLs are accepted.",
				"Request Filter", HelpTopic.JOB_PACKAGE_EDIT_REQUEST_FILTERS);
	}

	@Override
	public void loadSettings(DownloadContext ctx) {
		// Clearing comes first, so a null rule list leaves the table empty.
		clearRules();
		List rules = ctx.getFilterRules();
		if (rules == null) {
			return;
		}
		for (Iterator i = rules.iterator(); i.hasNext();) {
			RegExpFilterRule rule = (RegExpFilterRule) i.next();
			addRule(rule.getPattern(), rule.isAccept());
		}
	}

	@Override
	public void saveSettings(DownloadContext ctx) {
		List rules = new ArrayList();
		for (int i = 0; i < getRuleCount(); i++) {
			rules.add(new RegExpFilterRule(getPattern(i), isAccept(i)));
		}
		ctx.addFilterRules(rules);
	}
}
