/*
 * Copies the package's content filter configs into the rule table and back. loadSettings replaces
 * the rows with one rule per ContentFilterConfig, in list order. saveSettings builds one new
 * config per row, in table order, and passes the whole list to the context.
 */
package com.app.desktop.gui.main.settings.rules;

import com.app.desktop.gui.common.help.HelpTopic;
import com.app.model.download.DownloadContext;

import de.phleisch.app.itsucks.filter.download.impl.ContentFilter.ContentFilterConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Job Package Configuration - Settings - Custom Rules - Reply Content Filters: regular expressions
 * over the text of the downloaded replies.
 */
public class ReplyContentRulesPanel extends PatternRulesPanel {

	private static final long serialVersionUID = 1L;

	public ReplyContentRulesPanel() {
		super("Define here the regular expressions deciding, by their text, which replies are accepted.",
				"Reply Content Filter", HelpTopic.JOB_PACKAGE_EDIT_REPLY_CONTENT_FILTERS);
	}

	@Override
	public void loadSettings(DownloadContext ctx) {
		// The table is cleared before the null check, so a context without configs shows an empty
		// table rather than the rules loaded before.
		clearRules();
		List configs = ctx.getContentFilterConfigs();
		if (configs == null) {
			return;
		}
		for (Iterator i = configs.iterator(); i.hasNext();) {
			ContentFilterConfig config = (ContentFilterConfig) i.next();
			addRule(config.getPattern(), config.isAccept());
		}
	}

	@Override
	public void saveSettings(DownloadContext ctx) {
		// An empty table still produces and passes an empty list.
		List configs = new ArrayList();
		for (int i = 0; i < getRuleCount(); i++) {
			configs.add(new ContentFilterConfig(getPattern(i), isAccept(i)));
		}
		ctx.addContentFilterConfigs(configs);
	}
}
