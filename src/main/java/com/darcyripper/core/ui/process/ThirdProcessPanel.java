package com.darcyripper.core.ui.process;

import javax.swing.JPanel;

/**
 * A plugin's process panel, shown in the side strip of the job lists.
 */
public abstract class ThirdProcessPanel extends JPanel {
}
