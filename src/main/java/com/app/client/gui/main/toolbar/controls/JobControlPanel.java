/*
 * Shows the start, pause and stop buttons in one row, with a status label spanning beneath them.
 * The panel keeps these in step with the job dispatcher by registering as an observer on
 * ToolbarStateManager. For each dispatcher-category event it toggles the start and pause overlays.
 * It then writes a status line from the dispatcher's paused and running flags and its name. The
 * stop button sits in a plain ButtonPanel and is not changed here.
 */
package com.app.client.gui.main.toolbar.controls;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import com.qualania.ui.state.ToolbarStateManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JobControlPanel extends JPanel implements EventObserver {

    // Main comps
    private final JButton startButton;
    private final JButton pauseButton;
    private final JButton stopButton;
    private final ProgressLabelPanel statusPanel;

    // Buffer comps
    private JPanel labelPanel;
    private JPanel pausePanel;
    private JPanel startPanel;
    private JPanel stopPanel;

    public JobControlPanel(JButton startButton, JButton pauseButton, JButton stopButton) {
        this.startButton = startButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        init();
        // init() must run first, because labelPanel is only created in initComponents. The cast
        // holds because initComponents always assigns a ProgressLabelPanel.
        statusPanel = (ProgressLabelPanel) labelPanel;
    }

    private void init() {
        initComponents();
        // Register observer
        ToolbarStateManager.getInstance().addObserver(this);
    }

    @Override
    public void processEvent(Event event) {
        int type = event.getType();

        // Only dispatcher events (category 200) are handled
        if (event.getCategory() != CoreEvents.CATEGORY_DISPATCHER) {
            // The DispatcherEvent cast below relies on this filter. Events in any other category
            // return before reaching it.
            return;
        }

        // Passing false to a ProgressButton shows its load animation rather than disabling the
        // button. On start or unpause the start overlay animates. On pause the pause overlay
        // animates. On finish both clear. Other dispatcher event types leave the overlays
        // unchanged.
        if (CoreEvents.EVENT_DISPATCHER_START.getType() == type ||
                CoreEvents.EVENT_DISPATCHER_UNPAUSE.getType() == type) {
            startPanel.setEnabled(false);
            pausePanel.setEnabled(true);
        } else if (CoreEvents.EVENT_DISPATCHER_PAUSE.getType() == type) {
            startPanel.setEnabled(true);
            pausePanel.setEnabled(false);
        } else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == type) {
            startPanel.setEnabled(true);
            pausePanel.setEnabled(true);
        }

        Dispatcher dispatcher = ((DispatcherEvent) event).getDispatcher();
        // The label follows the dispatcher's flags, not the event type. For example, a paused
        // dispatcher gives PAUSED with its name. A null dispatcher, or one that is neither paused
        // nor running, gives NO with the name or null.
        if (dispatcher == null || (!dispatcher.isPaused() && !dispatcher.isRunning())) {
            statusPanel.setStatus(ProgressState.NO, dispatcher == null ? null : dispatcher.getName());
        } else {
            if (dispatcher.isPaused()) {
                statusPanel.setStatus(ProgressState.PAUSED, dispatcher.getName());
            } else if (dispatcher.isRunning()) {
                statusPanel.setStatus(ProgressState.RUNNING, dispatcher.getName());
            }
        }
    }

    private void initComponents() {
        startPanel = new ProgressButton(startButton);
        pausePanel = new ProgressButton(pauseButton);
        stopPanel = new ButtonPanel(stopButton);
        labelPanel = new ProgressLabelPanel();

        // The panel has a maximum width of 300, a minimum of 300x300 and a preferred size of
        // 235x70. Each button cell gets weight 1.0, so the three share extra space in row 0.
        setMaximumSize(new Dimension(300, Integer.MAX_VALUE));
        setMinimumSize(new Dimension(300, 300));
        setOpaque(false);
        setPreferredSize(new Dimension(235, 70));
        setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(startPanel, c);
        // gridx and gridy are left at their RELATIVE defaults, so pause and then stop follow start
        // in the same row.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pausePanel, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(stopPanel, gridBagConstraints);

        labelPanel.setMaximumSize(new Dimension(32767, 20));
        labelPanel.setMinimumSize(new Dimension(10, 20));
        labelPanel.setPreferredSize(new Dimension(100, 20));
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        // The label spans all three button columns in row 1. Its weights stay at 0, so row 0
        // absorbs the extra height while the label keeps its 20-pixel height.
        c.gridwidth = 3;
        c.fill = GridBagConstraints.BOTH;
        add(labelPanel, c);
    }
}
