package com.app.desktop.gui.main.settings.rules;

import com.app.desktop.gui.common.help.HelpTopic;
import com.app.ui.tree.JobPackageDialog;
import com.velverex.ui.ConnectionOverviewPanel;

/**
 * Job Package Configuration - Settings - Custom Rules - Overview Panel: links to the rule pages,
 * added with addSection before init.
 */
public class CustomRulesPanel extends ConnectionOverviewPanel
{

    private static final long serialVersionUID = 1L;

    public CustomRulesPanel(JobPackageDialog settingsCallback)
    {
        // Only the description and help topic are passed up. The page's links come from the
        // sections added before init.
        super(settingsCallback, "Define here the rules deciding which links are followed and which files are saved.",
                HelpTopic.JOB_PACKAGE_EDIT_CUSTOM_RULES);
    }
}
