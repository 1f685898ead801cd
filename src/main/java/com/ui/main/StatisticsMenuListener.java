/*
 * Asks the SessionController singleton to open the statistics each time its menu item fires.
 * StatisticsControls.createMenuListener creates it and passes itself in as the owner.
 */
package com.ui.main;

import com.ui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu counterpart of StatisticsButtonListener, with the same openStatistics call.
 */
class StatisticsMenuListener implements ActionListener {
	private StatisticsControls owner;

	StatisticsMenuListener(StatisticsControls owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SessionController.getInstance().openStatistics();
	}
}
