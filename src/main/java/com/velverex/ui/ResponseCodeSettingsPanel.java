package com.velverex.ui;

import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter;
import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig;

import com.app.model.download.DownloadContext;
import com.app.model.download.SettingsPage;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.Validator;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Job Package Configuration - Settings - Response Code Behavior - Panel
 */
public class ResponseCodeSettingsPanel extends JPanel
        implements SettingsPage
{

    private static final long serialVersionUID = 1L;

    /**
     * Table model for all host configurations
     */
    protected ResponseCodeTableModel hostModel = null;

    /**
     * Create a new response code settings panel
     */
    public ResponseCodeSettingsPanel()
    {

        init();

    }

    /**
     * Create all components and init them
     */
    private void init()
    {
        // The model must exist before initComponents, because the table is bound to it there.
        this.hostModel = new ResponseCodeTableModel();

        // init GUI
        initComponents();

        // add the table structure
        this.hostModel.setTable(this.table);
        this.hostModel.addColumn("Host Name");
        this.hostModel.addColumn("Status Code (start)");
        this.hostModel.addColumn("Status Code (end)");
        this.hostModel.addColumn("Action");
        this.hostModel.addColumn("Delay");
        // The five fractions add up to 1.0, one for each column added above, in the same order.
        this.hostModel.setColumnWidths(table, 0.24,0.23,0.23,0.20,0.10);

        // bind help system
        HelpBinder.enableButtonHelp(this.helpButton, HelpTopic.JOB_PACKAGE_EDIT_HRC_SETTINGS);
    }

    /* (non-Javadoc)
     * @see SettingsPage#loadSettings(DownloadContext)
     */
    @Override
    public void loadSettings(DownloadContext context)
    {
        this.hostModel.setObjects(context.getResponseCodeConfigs());
        updateButtonStates();    // check if selected rows changed
    }

    /* (non-Javadoc)
     * @see SettingsPage#saveSettings(DownloadContext)
     */
    @Override
    public void saveSettings(DownloadContext context)
    {
        context.setResponseCodeConfigs(this.hostModel.getObjects());
    }

    /* (non-Javadoc)
     * @see SettingsPage#validateSettings()
     */
    @Override
    public List validateSettings()
    {
        Validator validator = new Validator();
        // A value still in the cell editor when OK is pressed is committed, so it is checked and saved.
        TableCellEditor cellEditor = table.getCellEditor();
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }
        // The model is given the validator before getObjects, so problems found while building the
        // host configs go into the same error list.
        this.hostModel.setErrorCollector(validator);

        List hosts = this.hostModel.getObjects();
        for (int i = 0; i < hosts.size(); i++)
        {
            ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig
                    host = (HttpResponseCodeBehaviourHostConfig) hosts.get(i);
            // Hosts are numbered from zero in the messages; the regexp appears in brackets so
            // empty or odd patterns can be seen.
            validator.requireValidPattern(host.getHostnameRegexp(),"Invalid HTTP Response Behavior " + i + ": Invalid reg exp ["+host.getHostnameRegexp()+"].");
        }

        return validator.getErrors();
    }


    /**
     * Enable the move up button
     */
    public void enableMoveUp()
    {
        this.moveUpButton.setEnabled(true);
    }

    /**
     * Disable the move up button
     */
    public void disableMoveUp()
    {
        this.moveUpButton.setEnabled(false);
    }

    /**
     * Enable the move down button
     */
    public void enableMoveDown()
    {
        this.moveDownButton.setEnabled(true);
    }

    /**
     * Disable the move down button
     */
    public void disableMoveDown()
    {
        this.moveDownButton.setEnabled(false);
    }

    /**
     * Update the states of the buttons according to the current state of the table
     */
    public void updateButtonStates()
    {
        int selectedRow = this.table.getSelectedRow();

        if (selectedRow >= 0 && selectedRow < this.table.getRowCount()) /* something selected*/
        {
            if (selectedRow == 0) /* first row selected */
            {
                disableMoveUp();
            }
            else
            {
                enableMoveUp();
            }

            // With a single row both tests hold, so both move buttons are disabled.
            if (selectedRow + 1 == this.table.getRowCount()) /* last row selected */
            {
                disableMoveDown();
            }
            else
            {
                enableMoveDown();
            }
        }
        else
        {
            /* nothing selected */

            disableMoveUp();
            disableMoveDown();
        }
    }

    /**
     * Select a specific row of the table
     */
    public void selectRow(int newSelectedRow)
    {
        ListSelectionModel selectionModel = table.getSelectionModel();
        selectionModel.setSelectionInterval(newSelectedRow, newSelectedRow);
        table.setSelectionModel(selectionModel);
        table.repaint();
    }

    /** This method is called from within the init() method of the constructor to
     * initialize the form. */
    private void initComponents()
    {
        helpButton = ButtonFactory.createHelpIconButton();
        tablePanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        moveUpButton = new javax.swing.JButton();
        moveDownButton = new javax.swing.JButton();
        tableScrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        descriptionLabel = new JLabel();

        // The preferred size sets the starting size of the panel; the layouts let the table grow
        // with it.
        tablePanel.setPreferredSize(new java.awt.Dimension(549, 419));

        addButton.setText("Add");
        addButton.setMargin(new java.awt.Insets(2, 4, 2, 4));
        addButton.addActionListener(new AddResponseCodeListener(this));

        removeButton.setText("Remove");
        removeButton.setMargin(new java.awt.Insets(2, 4, 2, 4));
        removeButton.addActionListener(new RemoveResponseCodeListener(this));

        moveUpButton.setText("Move Up");
        moveUpButton.addActionListener(new MoveUpResponseCodeListener(this));

        moveDownButton.setText("Move Down");
        moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        moveDownButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        moveDownButton.addActionListener(new MoveDownResponseCodeListener(this));

        table.setModel(hostModel);
        table.getTableHeader().setReorderingAllowed(false);
        tableScrollPane.setViewportView(table);

        table.addMouseListener(new ResponseCodeTableClickListener(this));

        // Single selection, so the move methods see only one index.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        GroupLayout layout = new GroupLayout(tablePanel);
        tablePanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(moveDownButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(moveUpButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(addButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(removeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(removeButton)
                        .addGap(18, 18, 18)
                        .addComponent(moveUpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moveDownButton)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        descriptionLabel.setText("Define here special behavior depending on the server's response.");

        GroupLayout layout1 = new GroupLayout(this);
        this.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout1.createSequentialGroup()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tablePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout1.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(descriptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(helpButton)))
                .addGap(0, 0, 0))
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout1.createSequentialGroup()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(helpButton)
                    .addComponent(descriptionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE))
        );
    }

    /**
     * Add a row to the end of the table and prompt the user for all needed data
     */
    final void addRow(ActionEvent evt)
    {
        // Add empty row
        this.hostModel.reload();

        // Deselect all rows
        table.getSelectionModel().clearSelection();

        // Select new row
        int newSelectedRow = this.hostModel.getRowCount()-1;

        // Select and edit as hostname is mandatory
        table.changeSelection(newSelectedRow, 0, true, false);

        // Scroll to row
        Rectangle cell = table.getCellRect(newSelectedRow, 0, true);
        table.scrollRectToVisible(cell);

        table.requestFocusInWindow();

        // The host name cell is opened for editing because it is required.
        table.editCellAt(newSelectedRow, 0);

        // Firing a full data change may end the edit and clear the selection, so the new row is
        // selected again just below.
        this.hostModel.fireTableDataChanged();

        // update button states
        selectRow(newSelectedRow);
        updateButtonStates();
    }


    /**
     * Remove all selected rows
     */
    final void removeSelectedRows(ActionEvent evt)
    {
        // stop cell editing
        TableCellEditor cellEditor = table.getCellEditor();
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }

        // remove all selected rows
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length > 0)
        {
            // select the next row after the last selected row
            // iterate through the list in descending order, so index numbers will not change
            for (int i = (selectedRows.length - 1); i >= 0; i--)
            {
                int selectedRow = selectedRows[i];

                this.hostModel.removeRow(selectedRow);

                if (table.getRowCount() > selectedRow)
                {
                    selectRow(selectedRow);
                }
            }
        }

        updateButtonStates();
    }

    /**
     * Move the selected row one position up
     */
    final void moveRowUp(ActionEvent evt)
    {
        // stop cell editing
        TableCellEditor cellEditor = table.getCellEditor();
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }

        int[] selectedRows = table.getSelectedRows();
        // With no row selected selectedRows[0] fails; the disabled move button keeps this case
        // out, as it does for the first row.
        if (selectedRows.length > 1 /* move only one rule now */)
        {
            return;
        }

        Object selectedRowObject;

        // remove from data vector
        selectedRowObject = this.hostModel.getDataVector().remove(selectedRows[0]);

        // add at the new position
        this.hostModel.getDataVector().add(selectedRows[0] - 1, selectedRowObject);

        this.hostModel.fireTableDataChanged();

        selectRow(selectedRows[0] - 1);

        updateButtonStates();
    }

    /**
     * Move the selected row one position down
     */
    final void moveRowDown(ActionEvent evt)
    {
        // stop cell editing
        TableCellEditor cellEditor = table.getCellEditor();
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }

        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length > 1 /* move only one rule now */)
        {
            return;
        }

        Object selectedRowObject;

        // remove from data vector
        selectedRowObject = this.hostModel.getDataVector().remove(selectedRows[0]);

        // add at the new position
        this.hostModel.getDataVector().add(selectedRows[0] + 1, selectedRowObject);

        this.hostModel.fireTableDataChanged();

        selectRow(selectedRows[0] + 1);

        updateButtonStates();
    }

    // Variables declaration
    private javax.swing.JButton addButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JScrollPane tableScrollPane;
    private javax.swing.JPanel tablePanel;
    private javax.swing.JTable table;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JButton moveDownButton;
    private javax.swing.JButton moveUpButton;
    private javax.swing.JButton removeButton;
    // End of variables declaration

}
