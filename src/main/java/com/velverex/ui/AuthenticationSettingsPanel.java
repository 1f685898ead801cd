/*
 * Settings page for HTTP authentication credentials, edited in a three-column table with Add,
 * Remove, Move Up and Move Down buttons. loadSettings fills the CredentialsTableModel from a
 * DownloadContext, validateSettings checks that each row has a host, user and password, and
 * saveSettings writes the rows back as credential objects. Small listener classes forward the
 * button clicks to the onAdd, onRemove, onMoveUp and onMoveDown handlers, and a mouse listener on
 * the table calls updateMoveButtons. The handlers call updateMoveButtons after changing rows, so a
 * move button is enabled only where that move stays inside the table.
 */
package com.velverex.ui;

import de.phleisch.app.itsucks.io.http.impl.HttpAuthenticationCredentials;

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

import com.app.model.download.DownloadContext;
import com.app.model.download.SettingsPage;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.client.gui.components.factory.ButtonFactory;
import com.qualania.util.Validator;

public class AuthenticationSettingsPanel extends javax.swing.JPanel implements
		SettingsPage {

	private static final long serialVersionUID = 1L;

	// Model
	protected CredentialsTableModel credentialsModel = null;

	public AuthenticationSettingsPanel() {
		init();
	}

	private void init() {

		// Created before initComponents, which hands this model to credentialsTable;
		// JTable.setModel rejects null.
		credentialsModel = new CredentialsTableModel();

		initComponents();

		// Columns are added after the table has its model; setColumnWidths then splits the width
		// 0.4/0.3/0.3.
		credentialsModel.addColumn("Host Name");
		credentialsModel.addColumn("User Name");
		credentialsModel.addColumn("User Password");

		this.credentialsModel
				.setColumnWidths(credentialsTable, 0.4, 0.3, 0.3);

		// helpButton exists only after initComponents, so the help binding comes last.
		HelpBinder
				.enableButtonHelp(
						helpButton,
						HelpTopic.JOB_PACKAGE_EDIT_AUTH_SETTINGS);
	}

	@Override
	public void loadSettings(DownloadContext settings) {
		// setObjects adds the rows to the model; the move buttons are then refreshed, which
		// disables both while no row is selected.
		credentialsModel.setObjects(settings.getAuthenticationCredentials());
		updateMoveButtons();
	}

	@Override
	public void saveSettings(DownloadContext settings) {
		// The context receives newly built credential objects, one per table row, in table order.
		settings.setAuthenticationCredentials(credentialsModel.getObjects());
	}

	@Override
	public List validateSettings() {
		Validator ec = new Validator();

		// A value still in the cell editor when OK is pressed is committed, so it is checked and saved.
		final TableCellEditor cellEditor = credentialsTable.getCellEditor();
		if (cellEditor != null) {
			cellEditor.stopCellEditing();
		}

		List credentials = credentialsModel.getObjects();
		// Messages use the zero-based row index, so the message for a blank password in the second
		// row reads "Invalid WWW Authentication 1: Empty User Password is not allowed."
		for (int i = 0; i < credentials.size(); i++) {
			HttpAuthenticationCredentials credential = (HttpAuthenticationCredentials) credentials
					.get(i);

			ec.requireNonEmpty(credential.getHost(),
					"Invalid WWW Authentication " + i
							+ ": Empty Host Name is not allowed.");
			ec.requireNonEmpty(credential.getUser(),
					"Invalid WWW Authentication " + i
							+ ": Empty User Name is not allowed.");
			ec.requireNonEmpty(credential.getPassword(),
					"Invalid WWW Authentication " + i
							+ ": Empty User Password is not allowed.");
		}

		return ec.getErrors();
	}

	public void enableMoveUp() {
		moveUpButton.setEnabled(true);
	}

	public void disableMoveUp() {
		moveUpButton.setEnabled(false);
	}

	public void enableMoveDown() {
		moveDownButton.setEnabled(true);
	}

	public void disableMoveDown() {
		moveDownButton.setEnabled(false);
	}

	/**
	 * No selection, or an index outside the table, disables both buttons; row 0 disables Move Up
	 * and the last row disables Move Down. Example: with three rows and row 2 selected, Move Up is
	 * enabled and Move Down disabled; with a single row both are disabled.
	 */
	public void updateMoveButtons() {

		int row = credentialsTable.getSelectedRow();
		if (row < 0 || row >= credentialsTable.getRowCount()) {
			disableMoveUp();
			disableMoveDown();
			return;
		} else {
			if (row == 0) {
				disableMoveUp();
			} else {
				enableMoveUp();
			}
			if ((row + 1) == credentialsTable.getRowCount()) {
				disableMoveDown();
			} else {
				enableMoveDown();
			}
		}
	}

	/**
	 * Selects exactly the given row through the table's own selection model and repaints; the add,
	 * remove and move handlers use it to highlight the new, moved or replacing row.
	 */
	public void selectRow(int row) {
		ListSelectionModel model = credentialsTable.getSelectionModel();
		model.setSelectionInterval(row, row);
		credentialsTable.setSelectionModel(model);
		credentialsTable.repaint();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		buttonPanel = new JPanel();
		addButton = new JButton();
		removeButton = new JButton();
		moveUpButton = new JButton();
		moveDownButton = new JButton();
		scrollPane = new JScrollPane();
		credentialsTable = new JTable();
		helpButton = ButtonFactory
				.createHelpIconButton();
		infoLabel = new JLabel();

		addButton.setText("Add");

		addButton.setMargin(new Insets(2, 4, 2, 4));

		// Each button gets a small listener object that calls back into the matching handler on
		// this panel.
		addButton.addActionListener(new AddCredentialListener(this));

		removeButton.setText("Remove");

		removeButton.setMargin(new Insets(2, 4, 2, 4));

		removeButton.setMaximumSize(new Dimension(35, 24));
		removeButton.setMinimumSize(new Dimension(35, 24));
		removeButton.setPreferredSize(new Dimension(35, 24));

		removeButton.addActionListener(new RemoveCredentialListener(this));

		moveUpButton.setText("Move Up");

		moveUpButton.addActionListener(new MoveUpCredentialListener(this));

		moveDownButton.setText("Move Down");
		moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		moveDownButton.setMargin(new Insets(2, 2, 2, 2));

		moveDownButton.addActionListener(new MoveDownCredentialListener(this));

		credentialsTable.setModel(credentialsModel);

		// With reordering off, view column 0 stays Host Name, the column onAdd starts editing by
		// index.
		credentialsTable.getTableHeader().setReorderingAllowed(false);
		scrollPane.setViewportView(credentialsTable);

		// Clicking a row changes the selection without firing an action event, so this listener
		// refreshes the move buttons.
		credentialsTable
				.addMouseListener(new CredentialsTableClickListener(this));
		// Single selection keeps getSelectedRows to at most one row, which the move handlers
		// depend on when they read rows[0].
		credentialsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// The table fills the left of buttonPanel and the four buttons stack on its right at one
		// shared width, with an 18 pixel gap between Remove and Move Up.
		final GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
		this.buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout
				.setHorizontalGroup(buttonPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								buttonPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												this.scrollPane)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												buttonPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																this.moveDownButton,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																this.moveUpButton,
																GroupLayout.Alignment.TRAILING,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																this.addButton,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																this.removeButton,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addGap(0, 0, 0)));
		buttonPanelLayout
				.setVerticalGroup(buttonPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								buttonPanelLayout
										.createSequentialGroup()
										.addGap(6, 6, 6)
										.addGroup(
												buttonPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																this.scrollPane)
														.addGroup(
																buttonPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				this.addButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				this.removeButton,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				this.moveUpButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				this.moveDownButton)
																		.addGap(0,
																				0,
																				Short.MAX_VALUE)))
										.addContainerGap()));

		infoLabel
				.setText("Define here the WWW authentication details to be used in the download process.");

		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.infoLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(this.helpButton))
				.addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING)
												.addComponent(this.helpButton)
												.addComponent(this.infoLabel))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.buttonPanel,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	}

	// Variables declaration
	private JButton addButton;
	private JButton moveDownButton;
	private JButton moveUpButton;
	private JButton removeButton;
	private JPanel buttonPanel;
	private JTable credentialsTable;
	private JScrollPane scrollPane;
	private JButton helpButton;
	private JLabel infoLabel;

	final void onAdd(final ActionEvent evt) {
		// reload appends a blank row, so the new row is the last one. Example: with two rows
		// already present, rowIndex becomes 2.
		credentialsModel.reload();

		credentialsTable.getSelectionModel().clearSelection();
		int rowIndex = credentialsModel.getRowCount() - 1;
		credentialsTable.changeSelection(rowIndex, 0, true,
				false);

		final Rectangle cellRect = credentialsTable.getCellRect(rowIndex,
				0, true);
		credentialsTable.scrollRectToVisible(cellRect);

		credentialsTable.requestFocusInWindow();
		// Editing starts in the host column, so the user can type straight into the new row.
		credentialsTable.editCellAt(rowIndex, 0);
		credentialsModel.fireTableDataChanged();

		// A whole-table change event can clear the JTable selection, so the new row is selected
		// again here.
		selectRow(rowIndex);
		updateMoveButtons();
	}

	void onRemove(final ActionEvent evt) {
		// The open edit is committed before rows change, so the editor is not left on a removed or
		// shifted row.
		final TableCellEditor cellEditor = credentialsTable.getCellEditor();
		if (cellEditor != null) {
			cellEditor.stopCellEditing();
		}

		final int[] rows = credentialsTable.getSelectedRows();

		if (rows.length > 0) {
			// Going from the last selected row to the first keeps the earlier indices valid while
			// rows are deleted.
			for (int i = rows.length - 1; i >= 0; i--) {
				final int row = rows[i];
				credentialsModel.removeRow(row);

				// The row that slides into the removed index gets selected; removing the last row
				// leaves nothing selected. Example: with three rows, removing row 1 selects the
				// former row 2, now row 1, while removing row 2 selects nothing and both move
				// buttons end up disabled.
				int rowCount = credentialsTable.getRowCount();
				if (rowCount > row) {
					selectRow(row);
				}
			}
		}

		updateMoveButtons();
	}

	final void onMoveUp(final ActionEvent evt) {
		// Committing the edit first means the row vector moved below already holds the typed
		// value.
		final TableCellEditor cellEditor = credentialsTable.getCellEditor();
		if (cellEditor != null) {
			cellEditor.stopCellEditing();
		}

		final int[] rows = credentialsTable.getSelectedRows();

		// With more than one selected row nothing moves. The code then uses rows[0], so it expects
		// exactly one selected row, and it depends on updateMoveButtons having disabled Move Up
		// when no row or row 0 is selected.
		if (rows.length > 1) {
			return;
		}

		// The row's vector is taken out of the model's data vector and put back one index higher,
		// then a full change event redraws the table. Example: row 2 moves to index 1, and the old
		// row 1 becomes row 2.
		final Object removed = credentialsModel.getDataVector().remove(
				rows[0]);
		credentialsModel.getDataVector().add(rows[0] - 1, removed);
		credentialsModel.fireTableDataChanged();

		// The selection follows the moved row to its new index.
		selectRow(rows[0] - 1);

		updateMoveButtons();
	}

	final void onMoveDown(final ActionEvent evt) {
		final TableCellEditor cellEditor = credentialsTable.getCellEditor();
		if (cellEditor != null) {
			cellEditor.stopCellEditing();
		}

		final int[] rows = credentialsTable.getSelectedRows();

		if (rows.length > 1) {
			return;
		}

		// Same as onMoveUp, but the row goes back one index lower. Example: in three rows A, B, C,
		// removing A leaves B, C, and inserting at 1 gives B, A, C. Move Down is disabled on the
		// last row, which keeps rows[0] + 1 inside the list.
		final Object removed = credentialsModel.getDataVector().remove(
				rows[0]);
		credentialsModel.getDataVector().add(rows[0] + 1, removed);
		credentialsModel.fireTableDataChanged();

		selectRow(rows[0] + 1);

		updateMoveButtons();
	}
}
