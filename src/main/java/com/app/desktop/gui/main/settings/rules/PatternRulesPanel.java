/*
 * Edits an ordered list of rules kept in a two-column table model, holding the pattern text and an
 * accept flag. Subclasses copy the rules to and from a DownloadContext through clearRules,
 * addRule, getRuleCount, getPattern and isAccept. The buttons call onAdd, onEdit and onMove, and
 * each of these first calls stopEditing so that text still being typed into a cell reaches the
 * model before rows are read, added, removed or moved. New and edited patterns come from the
 * regular expression editor dialog. validateSettings hands each pattern to the validator's pattern
 * check.
 */
package com.app.desktop.gui.main.settings.rules;

import com.app.client.gui.components.factory.ButtonFactory;
import com.app.desktop.gui.common.help.HelpBinder;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.model.download.SettingsPage;
import com.qualania.util.Validator;
import com.zenvodex.editor.RegexEditorDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * An ordered list of rules, each a regular expression and whether what it matches is accepted,
 * with add and edit through the regular expression editor, remove, move up and move down.
 */
abstract class PatternRulesPanel extends JPanel implements SettingsPage {

	private static final long serialVersionUID = 1L;

	private final String ruleName;

	/**
	 * Reporting column 1 as Boolean makes JTable render and edit the accept flag as a check box.
	 * Column 0 is reported as String.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { "Regular Expression", "Accept" }, 0) {
		private static final long serialVersionUID = 1L;

		@Override
		public Class getColumnClass(int column) {
			return column == 1 ? Boolean.class : String.class;
		}
	};

	private final JTable table = new JTable(model);

	PatternRulesPanel(String description, String ruleName, HelpTopic helpTopic) {
		this.ruleName = ruleName;

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.getColumnModel().getColumn(0).setPreferredWidth(400);
		table.getColumnModel().getColumn(1).setPreferredWidth(60);

		// There are five rows, one per button, with 4 pixels between them. The grid sits at NORTH
		// of buttonColumn, so the buttons keep their preferred height instead of stretching to the
		// table's height.
		JPanel buttons = new JPanel(new GridLayout(5, 1, 0, 4));
		buttons.add(createButton("Add", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onAdd();
			}
		}));
		buttons.add(createButton("Edit", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onEdit();
			}
		}));
		buttons.add(createButton("Remove", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onMove(0);
			}
		}));
		buttons.add(createButton("Move Up", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onMove(-1);
			}
		}));
		buttons.add(createButton("Move Down", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onMove(1);
			}
		}));
		JPanel buttonColumn = new JPanel(new BorderLayout());
		buttonColumn.add(buttons, BorderLayout.NORTH);

		JButton helpButton = ButtonFactory.createHelpIconButton();
		HelpBinder.enableButtonHelp(helpButton, helpTopic);
		JPanel header = new JPanel(new BorderLayout());
		header.add(new JLabel(description), BorderLayout.CENTER);
		header.add(helpButton, BorderLayout.EAST);

		setLayout(new BorderLayout(6, 6));
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		add(header, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(buttonColumn, BorderLayout.EAST);
	}

	private static JButton createButton(String text, ActionListener listener) {
		JButton button = ButtonFactory.createButtonWithWidth(text, 95);
		button.addActionListener(listener);
		return button;
	}

	/**
	 * Every pattern must compile.
	 */
	@Override
	public List validateSettings() {
		stopEditing();
		Validator validator = new Validator();
		// Rules are numbered by model row index starting at 0, so the first bad rule of the
		// request page reads "Invalid Request Filter 0: ...".
		for (int i = 0; i < getRuleCount(); i++) {
			validator.requireValidPattern(getPattern(i), "Invalid " + ruleName + " " + i + ": invalid reg exp [" + getPattern(i) + "].");
		}
		return validator.getErrors();
	}

	protected void clearRules() {
		model.setRowCount(0);
	}

	protected void addRule(String pattern, boolean accept) {
		model.addRow(new Object[] { pattern, Boolean.valueOf(accept) });
	}

	/**
	 * A pending cell edit is committed first, so loops that run up to this count read the edited
	 * values.
	 */
	protected int getRuleCount() {
		stopEditing();
		return model.getRowCount();
	}

	protected String getPattern(int row) {
		Object pattern = model.getValueAt(row, 0);
		// A null cell reads as an empty string, so callers never receive null.
		return pattern == null ? "" : pattern.toString();
	}

	protected boolean isAccept(int row) {
		// Anything other than Boolean.TRUE, null included, counts as not accepted.
		return Boolean.TRUE.equals(model.getValueAt(row, 1));
	}

	private void stopEditing() {
		if (table.getCellEditor() != null) {
			// stopCellEditing writes the editor's value into the model. Without it, a cell still
			// being typed in would be read as its old value.
			table.getCellEditor().stopCellEditing();
		}
	}

	/**
	 * The regular expression editor, over the settings dialog; null when it was cancelled.
	 */
	private String editPattern(String pattern) {
		Window window = SwingUtilities.getWindowAncestor(this);
		// The editor is owned by the enclosing window only when that window is a JDialog. Inside a
		// frame, or before the panel is in any window, null is passed.
		return RegexEditorDialog.edit(window instanceof JDialog ? (JDialog) window : null, pattern);
	}

	final void onAdd() {
		stopEditing();
		String pattern = editPattern("");
		if (pattern != null) {
			// New rules start as not accepted. The new last row is selected so that Edit or the
			// move buttons act on it next.
			addRule(pattern, false);
			table.getSelectionModel().setSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
		}
	}

	final void onEdit() {
		stopEditing();
		int row = table.getSelectedRow();
		if (row < 0) {
			return;
		}
		String pattern = editPattern(getPattern(row));
		if (pattern != null) {
			model.setValueAt(pattern, row, 0);
		}
	}

	/**
	 * 0 removes the selected rule, -1 and 1 move it up or down.
	 */
	final void onMove(int offset) {
		stopEditing();
		int row = table.getSelectedRow();
		if (row < 0) {
			return;
		}
		if (offset == 0) {
			model.removeRow(row);
			// After a removal, the row below slides into the same index and is selected. Removing
			// the last row sets no new selection: for example, removing row 2 of 3 leaves rows 0
			// and 1 with nothing newly selected.
			if (row < model.getRowCount()) {
				table.getSelectionModel().setSelectionInterval(row, row);
			}
			return;
		}
		int target = row + offset;
		// Moving the first row up or the last row down does nothing. For example, row 0 with
		// offset -1 gives target -1 and returns here.
		if (target < 0 || target >= model.getRowCount()) {
			return;
		}
		// The selection follows the moved row, so repeated clicks keep moving the same rule.
		model.moveRow(row, row, target);
		table.getSelectionModel().setSelectionInterval(target, target);
	}
}
