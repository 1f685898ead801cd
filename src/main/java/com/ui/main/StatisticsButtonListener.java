/*
 * Asks the SessionController singleton to open the statistics each time its button fires.
 * StatisticsControls.createButtonListener creates it and passes itself in as the owner.
 */
package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls SessionController.openStatistics; the owner is only stored.
 */
class StatisticsButtonListener implements ActionListener {
	private StatisticsControls owner;

	StatisticsButtonListener(StatisticsControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SessionController.getInstance().openStatistics();
	}
}
