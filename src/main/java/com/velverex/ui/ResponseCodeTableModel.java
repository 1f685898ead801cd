/*
 * Table model for per-host HTTP response code rules, with one row per code range and columns for
 * host pattern, from code, to code, action label and retry wait. Call setTable before reload or
 * before loading ranges through setObjects, because both put a combo box editor on column 3 of
 * that table. getObjects turns each row into its own HttpResponseCodeBehaviourHostConfig holding a
 * single range, and setObjects spreads each config's ranges over separate rows, so a config with
 * two ranges comes back as two configs.
 */
package com.velverex.ui;

import de.phleisch.app.itsucks.filter.download.http.impl.ChangeHttpResponseCodeBehaviourFilter.HttpResponseCodeBehaviourHostConfig;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.Action;
import de.phleisch.app.itsucks.io.http.impl.HttpRetrieverResponseCodeBehaviour.ResponseCodeRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.qualania.util.ObjectTableModel;
import com.qualania.util.Validator;

public class ResponseCodeTableModel extends ObjectTableModel {

	private JTable table = null;

	/**
	 * Built in the constructor from the Action labels; reload installs it as the editor of the
	 * action column.
	 */
	private JComboBox actionCombo = null;

	/**
	 * When set, getObjects records parse errors here and drops the bad rows; when null, unparsable
	 * numbers pass through as -1.
	 */
	private Validator errorCollector = null;

	public ResponseCodeTableModel() {
		super();

		actionCombo = new JComboBox();
		actionCombo.removeAllItems();
		try {
			for (Action action : Action.values()) {
				actionCombo.addItem(action.getLabel());
			}
		} catch (Exception e) {
		}
		actionCombo.setSelectedIndex(0);

	}

	public void setTable(JTable table) {
		this.table = table;
	}

	public void setErrorCollector(Validator errorCollector) {
		this.errorCollector = errorCollector;
	}

	@Override
	public void reload() {
		// A new row starts with empty host and number cells and the label "Retry" in the action
		// column.
		addRow(new Object[] { "", "", "", "Retry", "" });

		TableColumn column = table.getColumnModel().getColumn(3);
		column.setCellEditor(new DefaultCellEditor(actionCombo));
	}

	@Override
	public List getObjects() {
		List result = new ArrayList();

		int rows = this.getRowCount();
		if (rows == 0) {
			return result;
		}

		for (int i = 0; i < rows; i++) {

			Action action = Action
					.valueOfLabel(this.getValueAt(i, 3).toString());

			boolean containsError = false;

			// Test from number
			int responseCodeFrom = -1;
			try {
				// Prefixing "" turns a null cell into the text "null", so both empty and null
				// cells fail to parse and count as errors.
				responseCodeFrom = Integer.parseInt("" + this.getValueAt(i, 1));
			} catch (Exception e) {
				containsError = true;

				if (errorCollector != null) {
					errorCollector.addError("Invalid HTTP Response Behavior "
							+ i + ": Invalid number ["
							+ this.getValueAt(i, 1) + "].");
				}
			}

			// Test to number
			int responseCodeTo = -1;
			try {
				responseCodeTo = Integer.parseInt("" + this.getValueAt(i, 2));
			} catch (Exception e) {
				containsError = true;
				if (errorCollector != null) {
					errorCollector.addError("Invalid HTTP Response Behavior "
							+ i + ": Invalid number ["
							+ this.getValueAt(i, 2) + "].");
				}
			}

			// Test time to wait between retry
			long timeToWaitBetweenRetry = -1;
			// The wait is read only for FAILED_BUT_RETRYABLE rows; for any other action, column 4
			// is ignored and no wait is set on the range.
			if (action.equals(Action.FAILED_BUT_RETRYABLE)) {

				try {
					timeToWaitBetweenRetry = Integer.parseInt(""
							+ this.getValueAt(i, 4));
				} catch (Exception e) {
					containsError = true;
					if (errorCollector != null) {
						errorCollector.addError("Invalid HTTP Response Behavior "
								+ i + ": Invalid number ["
								+ this.getValueAt(i, 4) + "].");
					}
				}
			}

			// Add result
			if (errorCollector == null || containsError == false) {
				// Example: a row with from "404" and to "x" passes "Invalid HTTP Response Behavior
				// 0: Invalid number [x]." to a set collector and is skipped; without a collector,
				// it becomes a range from 404 to -1.
				ResponseCodeRange range = new ResponseCodeRange(
						responseCodeFrom, responseCodeTo, action);
				if (action.equals(Action.FAILED_BUT_RETRYABLE)) {
					range.setTimeToWaitBetweenRetry(timeToWaitBetweenRetry);
				}

				HttpRetrieverResponseCodeBehaviour responseCodeBehaviour = new HttpRetrieverResponseCodeBehaviour();
				responseCodeBehaviour.add(range);

				// Column 0 becomes the config's host name pattern, the same value setObjects
				// writes back from getHostnameRegexp.
				HttpResponseCodeBehaviourHostConfig config = new HttpResponseCodeBehaviourHostConfig(
						this.getValueAt(i, 0).toString(),
						responseCodeBehaviour);
				result.add(config);
			}
		}

		return result;
	}

	@Override
	public void setObjects(List objects) {
		if (objects == null) {
			return;
		}

		for (Iterator configIter = objects.iterator(); configIter.hasNext();) {
			HttpResponseCodeBehaviourHostConfig hostConfig = (HttpResponseCodeBehaviourHostConfig) configIter
					.next();

			Set rangeSet = hostConfig.getResponseCodeBehaviour()
					.getConfigurationList();
			for (Iterator setIter = rangeSet.iterator(); setIter.hasNext();) {
				ResponseCodeRange range = (ResponseCodeRange) setIter.next();

				String row[] = new String[] { null, null, null, null, null };
				row[0] = hostConfig.getHostnameRegexp();
				row[1] = Integer.toString(range.getResponseCodeFrom());
				row[2] = Integer.toString(range.getResponseCodeTo());

				row[3] = range.getAction().getLabel();

				// Column 4 stays empty unless the range has a wait time.
				row[4] = "";
				if (range.getTimeToWaitBetweenRetry() != null) {
					row[4] = Long.toString(range.getTimeToWaitBetweenRetry());
				}

				super.addRow(row);

				// A new combo holding only Retry, Ok and Error is built for each row and set as
				// the editor of the whole action column, so the combo from the last row added is
				// the one in use. Its preselected item follows that row's label, and any label
				// other than Retry or Ok selects Error.
				TableColumn column = table.getColumnModel().getColumn(3);
				JComboBox actionCombo = new JComboBox();

				actionCombo.removeAllItems();
				try {
					actionCombo.addItem("Retry");
					actionCombo.addItem("Ok");
					actionCombo.addItem("Error");
				} catch (Exception e) {
				}
				if (row[3].equals("Retry")) {
					actionCombo.setSelectedIndex(0);
					actionCombo.setSelectedItem("Retry");
				} else if (row[3].equals("Ok")) {
					actionCombo.setSelectedIndex(1);
					actionCombo.setSelectedItem("Ok");
				} else {
					actionCombo.setSelectedIndex(2);
					actionCombo.setSelectedItem("Error");
				}

				column.setCellEditor(new DefaultCellEditor(actionCombo));
			}
		}
	}

}
