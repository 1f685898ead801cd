/*
 * Status bar strip that listens for dispatcher events: a start event shows the dispatcher's name
 * in bold beside an indeterminate progress bar, and a finish event hides both and the panel
 * itself. Events of other categories are ignored, and start and finish are the only types acted
 * on.
 */
package com.ui.main;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Updates the main status bar, indicating that job is running in background.
 */
public class StatusPanel extends JPanel implements EventObserver {

    private JProgressBar progressBar;
    private JLabel statusLabel;

    /**
     * Label and bar stay hidden until the first start event arrives.
     */
    public StatusPanel() {
        initComponents();

        statusLabel.setVisible(false);
        progressBar.setVisible(false);
    }

    /**
     * Shows the whole panel, not just its children, since stop hides the panel too; the dispatcher
     * must not be null, as its name is read.
     */
    private void showRunning(Dispatcher dis) {
        setVisible(true);

        String sessionName = dis.getName();
        this.statusLabel.setVisible(true);
        this.statusLabel.setText("<html><b>" + sessionName + "</b> is running...</html>");
        progressBar.setVisible(true);
    }

    private void stop() {
        setVisible(false);
        statusLabel.setText("");
        statusLabel.setVisible(false);
        progressBar.setVisible(false);
    }

    /**
     * The label sits in column 0, right-aligned and widened by 301 pixels of internal padding; the
     * bar sits in column 1 and fills its cell horizontally. The label text set here is replaced on
     * each start event.
     */
    private void initComponents() {
        statusLabel = new JLabel();
        progressBar = new JProgressBar();

        setLayout(new GridBagLayout());

        statusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        statusLabel.setText("statulsLabel:");
        statusLabel.setMinimumSize(new java.awt.Dimension(61, 30));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 301;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 66, 1, 0);
        add(statusLabel, gridBagConstraints);

        progressBar.setIndeterminate(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 9);
        add(progressBar, gridBagConstraints);
    }

    @Override
    public void processEvent(Event event) {
        int type = event.getType();

        // 200 is the dispatcher event category
        if (event.getCategory() == CoreEvents.CATEGORY_DISPATCHER) {

            // Every event in the dispatcher category is taken to be a DispatcherEvent; any other
            // class there makes this cast throw.
            DispatcherEvent dEvent = (DispatcherEvent) event;
            Dispatcher dis = dEvent.getDispatcher();

            if (CoreEvents.EVENT_DISPATCHER_START.getType() == type) {
                showRunning(dis);
            } else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == type) {
                stop();
            }
        }
    }
}
