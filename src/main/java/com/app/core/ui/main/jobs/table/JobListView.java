/*
 * Job list panel with a toolbar above and a detail panel below. The toolbar holds a clear button,
 * a URL search field, a filter button and a filter panel, and sits over the job table and a strip
 * of plugin panels. Jobs pass straight to the JobTable, and its model's change events drive the
 * clear button's state. Typing in the search field builds a URL Filter for the FilterManager to
 * apply. The manager gets this view as its FilterListener, so onFilterChanged can show or hide the
 * filter panel.
 */
package com.app.core.ui.main.jobs.table;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.ui.main.tabs.EditorWindow;
import com.app.client.config.Messages;
import com.app.model.download.DownloadContext;
import com.qualania.util.AppConfig;
import com.qualania.util.IconResource;
import com.alee.extended.image.WebImage;
import com.alee.laf.text.WebTextField;
import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.Plugin;
import com.darcyripper.core.ui.process.ThirdProcessPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.jdesktop.layout.GroupLayout;

/**
 * 任务列表面板：过滤工具栏、任务表格及插件处理面板
 */
public class JobListView extends AbstractJobPanel implements FilterListener {

	/**
	 * Created after initComponents, since it needs the table built there.
	 */
	protected FilterManager	filterManager;
	/**
	 * Set only by the full constructor; null for views built with just a ViewType.
	 */
	protected ResizeListener resizeListener;
	private JButton filterButton;
	private JButton clearButton;
	private FilterPanel searchPanel;
	private JPanel toolbar;
	private JPanel detailPanel;
	public JobTable table;
	private JPanel pluginPanel;
	private JScrollPane scrollPane;
	private JTextField searchField;
	protected JSplitPane splitPane;
	private JPanel topPanel;

	/**
	 * Builds a queue view with no config, context, plugin panels or resize listener.
	 */
	public JobListView() {
		this(ViewType.QUEUE);
	}

	/**
	 * The filter manager must come after initComponents because it takes the built table. The
	 * clear button is not refreshed here, so it keeps whatever state it has until the first table
	 * model event calls updateButtons.
	 */
	public JobListView(ViewType tab) {
		super(tab);
		initComponents();

		this.filterManager = new FilterManager(this.table, this);
		this.searchPanel.setFilterSource(this);

		TooltipManager.setTooltip(this.searchField,
				Messages.JP_TABLE_FILTER_TIP.getString(), TooltipWay.down, 700);
		TooltipManager.setTooltip(this.clearButton,
				Messages.JP_TABLE_CLEAR_TIP.getString(), TooltipWay.down, 700);

	}

	/**
	 * Called from initComponents during construction, so a subclass override runs before the
	 * subclass's own fields are initialised.
	 */
	public JobTable createTable() {
		return new JobTable();
	}

	public JobListView(ViewType tab, EditorWindow config, DownloadContext context) {
		super(tab, config, context);

		initComponents();
		// Sets the clear button from the row count the new table reports before any model event
		// arrives.
		updateButtons();

		this.filterManager = new FilterManager(this.table, this);
		this.searchPanel.setFilterSource(this);

		TooltipManager.setTooltip(this.searchField,
				Messages.JP_TABLE_FILTER_TIP.getString(), TooltipWay.down, 700);
		TooltipManager.setTooltip(this.clearButton,
				Messages.JP_TABLE_CLEAR_TIP.getString(), TooltipWay.down, 700);

		// Each plugin may offer process panels for this context's id, and all of them are stacked
		// in the plugin strip. The strip is hidden when none are found, e.g. with no plugins or
		// only null maps.
		Map plugins = PluginsManager.getInstance().getPlugins();
		boolean anyPanel = false;
		for (Object pluginId : plugins.keySet()) {
			Map processesPanels = ((Plugin) plugins
					.get(pluginId)).getThirdPartyProcesses(context
					.getId());
			if (processesPanels != null) {
				for (Object panel : processesPanels.values()) {
					this.pluginPanel.add((ThirdProcessPanel) panel);
					anyPanel = true;
				}
			}
		}
		if (anyPanel == false) {
			setPluginPanelVisible(false);
		}

		this.resizeListener = new ResizeListener(this, this);
		addComponentListener(this.resizeListener);
	}

	@Override
	public void setDownloadContext(DownloadContext downloadContext) {
		this.context = downloadContext;
	}

	@Override
	public void addJob(UrlDownloadJob job) {
		this.table.addJob(job);
	}

	@Override
	public void clearJobs() {
		// The sorter stays: it follows the rows' delete events, and the filter the label shows
		// still applies to the jobs that come next.
		this.table.clearJobs();
	}
	/**
	 * Delegates to the table's refreshJobs; this is also what the clear button runs.
	 */
	@Override
	public void	removeAllJobs(){
		this.table.refreshJobs();
	}

	@Override
	public void removeJob(UrlDownloadJob job) {
		this.table.removeJob(job);
	}
	/**
	 * Unlike the base version, calls clearJobs rather than removeAllJobs before updating the
	 * buttons.
	 */
	@Override
	public void shutdown() {
		clearJobs();
		updateButtons();
	}

	@Override
	protected void updateButtons() {
		// The clear button is enabled only while the table reports at least one row.
		boolean active = this.table.getRowCount() > 0;
		this.clearButton.setEnabled(active);
	}

	/**
	 * The keyword is the raw field text and may be empty.
	 */
	@Override
	public void filterByUrl(String url) {
		Filter filter = new Filter(url, ColumnType.URL_COLUMN);
		this.filterManager.applyFilter(filter);
	}

	@Override
	public void filterByColumn(String keyword, ColumnType columnType) {
		Filter filter = new Filter(keyword, columnType);
		this.filterManager.applyFilter(filter);
	}

	/**
	 * Empties the field first, so the search field and the filter manager agree that no filter is
	 * set.
	 */
	public void clearFilter() {
		this.searchField.setText("");
		this.filterManager.clearFilters();
	}

	private void initComponents() {
		this.splitPane = new JSplitPane();
		this.topPanel = new JPanel();
		this.toolbar = new JPanel();
		this.clearButton = ButtonFactory.createClearButton();
		this.searchField = new WebTextField();
		this.filterButton = ButtonFactory.createDefaultCancelButton();
		this.searchPanel = new FilterPanel();
		this.scrollPane = new JScrollPane();
		this.table = createTable();
		// The rows change on the event thread some time after add/remove are queued, so the
		// table's own events drive the clear button.
		this.table.getModel().addTableModelListener(new TableModelListener() {
			@Override
			public void tableChanged(TableModelEvent e) {
				// Runs for every model event, whatever its rows or type.
				updateButtons();
			}
		});
		this.pluginPanel = new JPanel();
		this.detailPanel = new JPanel();

		// The top holds the toolbar, the plugin strip and the table; the bottom holds the detail
		// panel. Divider size 0 hides the divider.
		this.splitPane.setDividerLocation(524);
		this.splitPane.setDividerSize(0);
		this.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// Gives each side half of any extra height when the split pane is resized.
		this.splitPane.setResizeWeight(0.5D);
		this.splitPane.setMinimumSize(new Dimension(65, 65));

		this.topPanel.setLayout(new GridBagLayout());

		// The toolbar height is fixed at 35 in both minimum and preferred size.
		this.toolbar.setMinimumSize(new Dimension(372, 35));
		this.toolbar.setPreferredSize(new Dimension(612, 35));
		this.toolbar.setLayout(new GridBagLayout());

		this.clearButton.setToolTipText("Clear this table.");
		this.clearButton.addActionListener(new ClearButtonListener(this));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;

		this.toolbar.add(this.clearButton, gridBagConstraints);

		// 35 columns sets the field's preferred width. The casts below reach WebLaF methods
		// because the field is declared as a plain JTextField.
		this.searchField.setColumns(35);
		((WebTextField) this.searchField).setInputPrompt("Search URL...");
		((WebTextField) this.searchField).setInputPromptFont(this.searchField
				.getFont().deriveFont(Font.ITALIC));
		((WebTextField) this.searchField).setMargin(0, 0, 0, 2);

		((WebTextField) this.searchField)
				.setTrailingComponent(new WebImage(AppConfig
						.getIconImage(IconResource.SEARCH_FIELD_ICON)));

		// Both key-typed and key-released events refilter; see onKeyTyped.
		this.searchField.addKeyListener(new FilterKeyListener(this));

		gridBagConstraints = new GridBagConstraints();
		// Toolbar cells are: clear button (x 0), filter panel (x 1), search field (x 2). The field
		// takes spare width.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.weightx = 1.0D;

		this.toolbar.add(this.searchField, gridBagConstraints);
		this.filterButton.addActionListener(new FilterButtonListener(this));
		this.toolbar.add(this.filterButton, new GridBagConstraints());

		this.searchPanel.setMinimumSize(new Dimension(300, 25));

		GroupLayout searchPanelLayout = new GroupLayout(this.searchPanel);
		this.searchPanel.setLayout(searchPanelLayout);
		searchPanelLayout.setHorizontalGroup(searchPanelLayout
				.createParallelGroup(GroupLayout.LEADING).add(0, 300, Short.MAX_VALUE));

		searchPanelLayout.setVerticalGroup(searchPanelLayout.createParallelGroup(
				GroupLayout.LEADING).add(0, 25, Short.MAX_VALUE));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.insets = new Insets(6, 0, 6, 0);

		this.toolbar.add(this.searchPanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The toolbar spans both grid columns of the top panel, over the plugin strip at x 0 and
		// the table at x 1.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// ipadx adds 230 pixels to the toolbar's minimum width.
		gridBagConstraints.ipadx = 230;
		gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;

		this.topPanel.add(this.toolbar, gridBagConstraints);

		// A zero preferred size leaves sizing to the grid weights.
		this.scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.scrollPane.setPreferredSize(new Dimension(0, 0));
		// The vertical scroll bar is always shown, even when every row fits.
		this.scrollPane.setViewportView(this.table);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// The table cell takes all spare width and height in the top panel, as it is the only cell
		// there with weights.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;

		this.topPanel.add(this.scrollPane, gridBagConstraints);

		this.pluginPanel.setBorder(BorderFactory.createEtchedBorder());
		// Minimum and maximum are 300 by 4 while the preferred size is 200 by 0; the vertical fill
		// stretches the strip to the row height.
		this.pluginPanel.setMaximumSize(new Dimension(300, 4));
		this.pluginPanel.setMinimumSize(new Dimension(300, 4));
		this.pluginPanel.setPreferredSize(new Dimension(200, 0));
		// Plugin panels stack top to bottom.
		this.pluginPanel.setLayout(new BoxLayout(this.pluginPanel, BoxLayout.PAGE_AXIS));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		gridBagConstraints.insets = new Insets(0, 6, 0, 6);

		this.topPanel.add(this.pluginPanel, gridBagConstraints);

		this.splitPane.setTopComponent(this.topPanel);

		GroupLayout detailPanelLayout = new GroupLayout(this.detailPanel);
		this.detailPanel.setLayout(detailPanelLayout);
		detailPanelLayout.setHorizontalGroup(detailPanelLayout
				.createParallelGroup(GroupLayout.LEADING).add(0, 1154, Short.MAX_VALUE));

		detailPanelLayout.setVerticalGroup(detailPanelLayout.createParallelGroup(
				GroupLayout.LEADING).add(0, 120, Short.MAX_VALUE));

		// On a vertical split the right component is the bottom one, so the detail panel sits
		// under the table.
		this.splitPane.setRightComponent(this.detailPanel);

		GroupLayout mainLayout = new GroupLayout(this);
		setLayout(mainLayout);
		// The split pane fills the panel, with 645 as its preferred height.
		mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				this.splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// The zero-size gap keeps the split pane flush with the top edge.
		mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				mainLayout.createSequentialGroup().add(0, 0, 0)
						.add(this.splitPane, GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE)));
	}
	
	/**
	 * Empties through removeAllJobs, not clearJobs; the event is unused.
	 */
	final void onClearClicked(ActionEvent evt){
		removeAllJobs();
	}

	final void onFilterButtonClicked(ActionEvent evt) {
		clearFilter();
	}

	/**
	 * keyTyped reaches listeners before the field inserts the typed character, so this call
	 * filters on the old text and onKeyReleased filters on the new one.
	 */
	void onKeyTyped(KeyEvent evt) {
		String keyword = this.searchField.getText();
		filterByUrl(keyword);
	}

	void onKeyReleased(KeyEvent evt) {
		String keyword = this.searchField.getText();
		filterByUrl(keyword);
	}
	
	public List getJobs() {
		return this.table.getJobs();
	}

	@Override
	public void onFilterChanged(FilterAction type, Filter filter) {
		// Any action other than CLEAR shows the given filter in the filter panel.
		if (type.equals(FilterAction.CLEAR))
			this.searchPanel.hideFilter();
		else
			this.searchPanel.showFilter(filter);
	}

	/**
	 * Truncates the height toward zero, e.g. 120.7 gives 120.
	 */
	protected int componentHeight(Component component) {
		return Double.valueOf(component.getSize().getHeight()).intValue();
	}

	private void setPluginPanelVisible(boolean visible) {
		this.pluginPanel.setVisible(visible);
	}
}
