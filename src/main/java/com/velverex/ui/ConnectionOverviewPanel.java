/*
 * Builds a settings overview page with a description, a help button and one clickable label per
 * registered section. Clicking a label asks the dialog callback to select that section's tree
 * path. Callers register sections with addSection and then call init, which reads the section map
 * once to create the links. The map is shared with SectionLinkListener, which looks up the path by
 * name at click time.
 */
package com.velverex.ui;

import com.app.ui.tree.JobPackageDialog;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.qualania.util.UiColor;

import java.awt.Cursor;
import java.awt.GridLayout;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.tree.TreeNode;

/**
 * Job Package Configuration - Settings - Connection -Overview Panel
 */
public class ConnectionOverviewPanel extends JPanel
{

    private static final long serialVersionUID = 1L;

    /**
     * Map of Section Name to corresponding TreePath
     */
    Map sectionMap                  = null;

    /**
     * (Callback) Reference to the Job Package Settings instance
     */
    JobPackageDialog settingsCallback  = null;

    /**
     * Text shown above the links, and the help topic of the help button
     */
    private final String description;
    /**
     * Bound to the help button at the end of init, after initComponents has created that button.
     */
    private final HelpTopic helpTopic;

    /**
     * Uses the connection description and the connection help topic; subclasses pass their own
     * through the protected constructor.
     */
    public ConnectionOverviewPanel(JobPackageDialog settingsCallback)
    {
        this(settingsCallback, "Define here settings regarding all possible connections handled during the download process.",
                HelpTopic.JOB_PACKAGE_EDIT_CONNECTION);
    }

    /**
     * An overview page with its own description and help topic
     */
    protected ConnectionOverviewPanel(JobPackageDialog settingsCallback, String description, HelpTopic helpTopic)
    {
        this.settingsCallback = settingsCallback;
        this.description = description;
        this.helpTopic = helpTopic;

        // Insertion order is kept, so links appear in the order the sections were added. The map
        // starts empty, so init with no sections shows only the description and the heading.
        sectionMap      = new LinkedHashMap();
    }

    /**
     * Add a Section Name to a TreePath
     */
    public void addSection(String sectionName, TreeNode[] sectionPath)
    {
        // Re-adding an existing name replaces its path but keeps its first position, so it still
        // yields one link. A section gets a link only if it is added before init.
        sectionMap.put(sectionName,sectionPath);
    }

    /**
     * Init the Panel and add the Sections as Links
     */
    public void init()
    {
        // init GUI
        initComponents();

        // Add a link for each section
        Iterator sectionNames = sectionMap.keySet().iterator();
        // Raw types: each key is cast to String here and each value to TreeNode[] in
        // SectionLinkListener, so other types fail at those casts.
        while (sectionNames.hasNext())
        {
            String sectionName = (String)sectionNames.next();

            JLabel linkLabel = new JLabel(sectionName);
            linkLabel.setIcon(AppConfig.getIcon(IconResource.INDEX));
            linkLabel.setForeground(AppConfig.getColor(UiColor.LINK_STANDARD));
            linkLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
            // The listener keeps only the name and reads the path from the map on each click.
            linkLabel.addMouseListener(new SectionLinkListener(this, sectionName));
            sectionPanel.add(linkLabel);

        }

        // bind help system
        HelpBinder.enableButtonHelp(this.helpButton, helpTopic);

    }


	/** This method is called from within the init() method to
	 * initialize the form.
     */
    private void initComponents()
    {
        helpButton = ButtonFactory.createHelpIconButton();
        descriptionLabel = new JLabel();
        subsectionsLabel = new JLabel();
        sectionPanel = new JPanel();

        descriptionLabel.setText(description);

        subsectionsLabel.setText("The following sub-sections are available:");

        // Four fixed rows: with more than four sections GridLayout adds columns, for example five
        // sections give two columns of up to four each. With fewer than four, rows stay empty.
        sectionPanel.setLayout(new GridLayout(4, 1));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the description and the help button share a row with a stretchable gap of
        // at least 60 between them. The heading and the link panel sit below at their preferred
        // width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(descriptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 60, Short.MAX_VALUE)
                        .addComponent(helpButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(subsectionsLabel)
                            .addComponent(sectionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // The trailing gap, at least 316 with no maximum, takes up any extra height and keeps the
        // content at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(helpButton)
                    .addComponent(descriptionLabel))
                .addGap(12, 12, 12)
                .addComponent(subsectionsLabel)
                .addGap(10, 10, 10)
                .addComponent(sectionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(316, Short.MAX_VALUE))
        );
    }


    // Variables declaration
    private JButton helpButton;
    private JLabel descriptionLabel;
    private JLabel subsectionsLabel;
    private JPanel sectionPanel;
    // End of variables declaration

}
