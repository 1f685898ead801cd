/*
 * Table model for HTTP authentication credentials with host, user and password columns. It
 * converts between its string rows and HttpAuthenticationCredentials objects.
 */
package com.velverex.ui;

import de.phleisch.app.itsucks.io.http.impl.HttpAuthenticationCredentials;

import java.util.ArrayList;
import java.util.List;

import com.qualania.util.ObjectTableModel;

public class CredentialsTableModel extends ObjectTableModel {

	public CredentialsTableModel() {
		super();
	}

	@Override
	public void reload() {
		// Appends one blank row for the user to fill in; existing rows stay as they are.
		String row[] = new String[] { "", "", "" };
		super.addRow(row);
	}

	@Override
	public List getObjects() {
		List result = new ArrayList();

		int rows = this.getRowCount();
		if (rows == 0) {
			return result;
		}

		for (int i = 0; i < rows; i++) {
			HttpAuthenticationCredentials target = new HttpAuthenticationCredentials();

			target.setHost(this.getValueAt(i, 0).toString());

			// A null user or password cell leaves that field unset on the credential, while the
			// host cell is always read.
			Object userName;
			if ((userName = this.getValueAt(i, 1)) != null) {

				target.setUser(userName.toString());

			}

			Object password;
			if ((password = this.getValueAt(i, 2)) != null) {
				target.setPassword(password.toString());
			}

			result.add(target);
		}

		return result;
	}

	@Override
	public void setObjects(List credentials) {
		// Rows are appended after any rows already present, one per credential in list order; a
		// null list adds nothing.
		if (credentials == null) {
			return;
		}

		for (int i = 0; i < credentials.size(); i++) {
			HttpAuthenticationCredentials authenticationTarget = (HttpAuthenticationCredentials) credentials
					.get(i);

			String row[] = authenticationTarget.toStringArray();
			super.addRow(row);
		}
	}

}
