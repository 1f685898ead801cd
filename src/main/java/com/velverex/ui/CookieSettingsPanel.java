package com.velverex.ui;

import com.alee.laf.scroll.WebScrollPane;

import com.app.model.download.DownloadContext;
import com.app.model.download.SettingsPage;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.Validator;

import de.phleisch.app.itsucks.io.http.impl.Cookie;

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
 * Job Package Configuration - Settings - Connection -Cookie - Panel
 */
public class CookieSettingsPanel extends JPanel
    implements SettingsPage
{

    private static final long serialVersionUID = 1L;

    /**
     * Table model for all cookies
     */
    protected CookieTableModel cookieModel  = null;

    /**
     * Create a new cookie settings panel
     */
    public CookieSettingsPanel()
    {

        init();

    }

    /**
     * Create all components and init them
     */
    private void init()
    {
        // The model must exist before initComponents, because the table is bound to it there.
        this.cookieModel = new CookieTableModel();

        // init GUI
        initComponents();

        // add the table structure
        this.cookieModel.addColumn("Name");
        this.cookieModel.addColumn("Value");
        this.cookieModel.addColumn("Domain");
        this.cookieModel.addColumn("Path");
        // The four fractions add up to 1.0, one for each column added above, in the same order.
        this.cookieModel.setColumnWidths(cookieTable, 0.25, 0.40, 0.20, 0.15);

        // bind help system
        HelpBinder.enableButtonHelp(this.helpButton, HelpTopic.JOB_PACKAGE_EDIT_COOKIES_SETTINGS);

    }

    /* (non-Javadoc)
     * @see SettingsPage#loadSettings(DownloadContext)
     */
    @Override
    public void loadSettings(DownloadContext context)
    {
        this.cookieModel.setObjects(context.getCookies());
        // Loading replaces the rows, so a selection from before may now point past the end; the
        // buttons are refreshed to match.
        updateButtonStates();    // check if selected rows changed
    }

    /* (non-Javadoc)
     * @see SettingsPage#saveSettings(DownloadContext)
     */
    @Override
    public void saveSettings(DownloadContext context)
    {
        // The model builds new Cookie objects from the table cells on every call; later edits in
        // the table do not change the saved list.
        context.setCookies(this.cookieModel.getObjects());
    }


    /* (non-Javadoc)
     * @see SettingsPage#validateSettings()
     */
    @Override
    public List validateSettings()
        {
        Validator validator = new Validator();

            // A value still in the cell editor when OK is pressed is committed, so it is checked and saved.
            TableCellEditor cellEditor = cookieTable.getCellEditor();
            if (cellEditor != null)
            {
                cellEditor.stopCellEditing();
            }

            List cookies = this.cookieModel.getObjects();
            // Rows are numbered from zero in the messages, so the first cookie is reported as
            // "Cookie 0".
            for (int i = 0; i < cookies.size(); i++)
            {
                Cookie c = (Cookie) cookies.get(i);
                validator.requireNonEmpty(c.getName(),"Invalid Cookie " + i + ": Empty Cookie Name is not allowed.");
                validator.requireNonEmpty(c.getDomain(),"Invalid Cookie " + i + ": Empty Cookie Domain is not allowed.");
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
        int selectedRow = cookieTable.getSelectedRow();

        // getSelectedRow returns -1 when nothing is selected, which falls into the else branch and
        // disables both move buttons.
        if (selectedRow >= 0 && selectedRow < cookieTable.getRowCount()) /* something selected*/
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
            if (selectedRow + 1 == cookieTable.getRowCount()) /* last row selected */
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
        ListSelectionModel selectionModel = cookieTable.getSelectionModel();
        selectionModel.setSelectionInterval(newSelectedRow, newSelectedRow);
        cookieTable.setSelectionModel(selectionModel);
        cookieTable.repaint();
    }

	/** This method is called from within the init() method of the constructor to
	 * initialize the form. */
    private void initComponents()
    {
        tablePanel = new JPanel();
        tableScrollPane = new WebScrollPane(null);
        cookieTable = new JTable();
        addButton = new JButton();
        removeButton = new JButton();
        moveUpButton = new JButton();
        moveDownButton = new JButton();
        helpButton = ButtonFactory.createHelpIconButton();
        descriptionLabel = new JLabel();

        // The fixed preferred sizes set the starting size of the panel; the layouts below let the
        // table grow with the panel.
        setPreferredSize(new Dimension(549, 449));

        tablePanel.setPreferredSize(new Dimension(539, 419));

        cookieTable.setModel(this.cookieModel);
        cookieTable.setToolTipText("");
        cookieTable.getTableHeader().setReorderingAllowed(false);
        tableScrollPane.setViewportView(cookieTable);

        cookieTable.addMouseListener(new CookieTableClickListener(this));

        // Single selection, so at most one row is selected and the move methods see only
        // one index.
        cookieTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        addButton.setText("Add");
        addButton.setMargin(new Insets(2, 4, 2, 4));
        addButton.addActionListener(new AddCookieListener(this));

        removeButton.setText("Remove");
        removeButton.setMargin(new Insets(2, 4, 2, 4));
        removeButton.addActionListener(new RemoveCookieListener(this));

        moveUpButton.setText("Move Up");
        moveUpButton.addActionListener(new MoveUpCookieListener(this));

        moveDownButton.setText("Move Down");
        moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        moveDownButton.setMargin(new Insets(2, 2, 2, 2));
        moveDownButton.addActionListener(new MoveDownCookieListener(this));

        GroupLayout layout = new GroupLayout(tablePanel);
        tablePanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(moveDownButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(moveUpButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(addButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(removeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(removeButton)
                        .addGap(18, 18, 18)
                        .addComponent(moveUpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moveDownButton)))
                .addGap(10, 10, 10))
        );

        descriptionLabel.setText("Define here the cookies to be used in the Job Package download process.");

        GroupLayout layout1 = new GroupLayout(this);
        this.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout1.createSequentialGroup()
                        .addComponent(descriptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(helpButton))))
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(helpButton)
                    .addComponent(descriptionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
        );
    }

    /**
     * Remove all selected rows
     */
    final void removeSelectedRows(ActionEvent evt)
    {
        // stop cell editing
        TableCellEditor cellEditor = cookieTable.getCellEditor();
        // A pending edit is committed first, so the edited value is not written into a row that
        // has already been removed or moved.
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }

        // remove all selected rows
        int[] selectedRows = cookieTable.getSelectedRows();
        if (selectedRows.length > 0)
        {
            // select the next row after the last selected row
            // iterate through the list in descending order, so index numbers will not change
            for (int i = (selectedRows.length - 1); i >= 0; i--)
            {
                int selectedRow = selectedRows[i];

                this.cookieModel.removeRow(selectedRow);

                // The row that moved into the removed slot is selected; when the last row was
                // removed nothing is selected.
                if (cookieTable.getRowCount() > selectedRow)
                {
                    selectRow(selectedRow);
                }
            }
        }

        updateButtonStates();
    }


    /**
     * Add a row to the end of the table and prompt the user for all needed data
     */
    final void addRow(ActionEvent evt)
    {
        // Add empty row
        this.cookieModel.reload();

        // Deselect all rows
        cookieTable.getSelectionModel().clearSelection();

        // Select new row
        int newSelectedRow = this.cookieModel.getRowCount()-1;

        // Select and edit as name is mandatory
        cookieTable.changeSelection(newSelectedRow, 0, true, false);

        // Scroll to row
        Rectangle cell = cookieTable.getCellRect(newSelectedRow, 0, true);
        cookieTable.scrollRectToVisible(cell);

        cookieTable.requestFocusInWindow();

        // The name cell is opened for editing because validation rejects an empty name.
        cookieTable.editCellAt(newSelectedRow, 0);

        // Firing a full data change may end the edit and clear the selection, so the new row is
        // selected again just below.
        this.cookieModel.fireTableDataChanged();

        // update button states
        selectRow(newSelectedRow);
        updateButtonStates();
    }


    /**
     * Move the selected row one position up
     */
    final void moveRowUp(ActionEvent evt)
    {
        // stop cell editing
        TableCellEditor cellEditor = cookieTable.getCellEditor();
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }

        int[] selectedRows = cookieTable.getSelectedRows();
        // With no row selected the length is 0, this check does not stop it, and selectedRows[0]
        // fails. The button state keeps Move Up disabled in that case and on row 0.
        if (selectedRows.length > 1 /* move only one rule now */)
        {
            return;
        }

        Object selectedRowObject;

        // remove from data vector
        selectedRowObject = this.cookieModel.getDataVector().remove(selectedRows[0]);

        // add at the new position
        this.cookieModel.getDataVector().add(selectedRows[0] - 1, selectedRowObject);

        this.cookieModel.fireTableDataChanged();

        selectRow(selectedRows[0] - 1);

        updateButtonStates();
    }


    /**
     * Move the selected row one position down
     */
    final void moveRowDown(ActionEvent evt)
    {
        // stop cell editing
        TableCellEditor cellEditor = cookieTable.getCellEditor();
        if (cellEditor != null)
        {
            cellEditor.stopCellEditing();
        }

        int[] selectedRows = cookieTable.getSelectedRows();
        if (selectedRows.length > 1 /* move only one rule now */)
        {
            return;
        }

        Object selectedRowObject;

        // remove from data vector
        selectedRowObject = this.cookieModel.getDataVector().remove(selectedRows[0]);

        // add at the new position
        this.cookieModel.getDataVector().add(selectedRows[0] + 1, selectedRowObject);

        this.cookieModel.fireTableDataChanged();

        selectRow(selectedRows[0] + 1);

        updateButtonStates();
    }

    // Variables declaration
    private JButton addButton;
    private JPanel tablePanel;
    private JTable cookieTable;
    private JButton helpButton;
    private JScrollPane tableScrollPane;
    private JLabel descriptionLabel;
    private JButton moveDownButton;
    private JButton moveUpButton;
    private JButton removeButton;
    // End of variables declaration

}
