/*
 * Keeps one shared, fixed-size statistics dialog that shows a job run's statistics in a table and
 * offers Save Session, OK and Help buttons. The static entry points queue tasks on the Swing event
 * thread, and those tasks fill the dialog and make it visible, so init() must have created the
 * instance before they run. Loading statistics records the run's id, which the Save Session
 * listener later uses, and decides whether saving is possible.
 */
package com.calsario.view;

import com.app.client.config.Messages;
import com.app.desktop.gui.common.help.HelpTopic;
import com.app.desktop.ui.components.dialog.DescriptionDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.components.factory.TooltipHelper;
import com.alee.managers.language.data.TooltipWay;
import com.darcyripper.core.session.JobPackageSession;
import com.darcyripper.core.session.SessionsManager;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.ui.main.AppWindows;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

public class StatisticsDialog extends DescriptionDialog {

    static StatisticsDialog instance;
    private final StatisticsPanel statisticsPanel;
    private boolean saveButtonVisible;
    JButton saveButton;
    String jpId;

    /**
     * Creates the shared instance once; later calls leave the existing dialog in place.
     */
    public static void init() {
        if ( instance != null ) {
            return;
        }
        instance = new StatisticsDialog();
    }

    /**
     * From the toolbar's Statistics and the summary's details button: the last run, with Save
     * Session.
     */
    public static void show( String jobProcessId ) {
        showForJob( jobProcessId, true );
    }

    /**
     * Queued, so both the statistics lookup and the dialog update run on the event thread after
     * any pending events.
     */
    public static void showForJob( String jobProcessId, boolean saveButtonVisible ) {
        SwingUtilities.invokeLater( new ShowStatisticsByIdTask( jobProcessId, saveButtonVisible ) );
    }

    public static void showStatistics( JobPackageStatistics statistics ) {
        SwingUtilities.invokeLater( new ShowStatisticsTask( statistics ) );
    }

    private StatisticsDialog() {
        super( "Statistics", "View here gathered download statistics.", HelpTopic.UTILITIES_JP_STATISTICS );
        statisticsPanel = new StatisticsPanel();
        addContent( statisticsPanel );
        createButtons();

        // Width 300 and height 500, and the user cannot resize it.
        setFixedSize( 300, 500 );
        setResizable( false );

        setLocationRelativeTo( AppWindows.getMainWindow() );
    }

    private void createButtons() {
        saveButton = ButtonFactory.createButtonWithWidth( "Save Session", 100 );
        addButton( saveButton );
        TooltipHelper.showTooltip( saveButton, Messages.DIALOG_STATISTICS_SAVE_SESSION.getString(), TooltipWay.up );
        saveButton.addActionListener( new SaveSessionListener( this ) );
        addButton( ButtonFactory.createCloseButton( this, "OK" ) );
        addButton( ButtonFactory.createHelpButton( HelpTopic.UTILITIES_JP_STATISTICS ) );
    }

    final void setStatistics( JobPackageStatistics statistics ) {
        this.statisticsPanel.setStatistics( statistics );
        this.jpId = statistics.getId();
        // Save Session is enabled only while the shown run's session is unsaved.
        JobPackageSession session = SessionsManager.getInstance().getSession( jpId );
        // Because this is an identity check, any statistics object that is not the exact one the
        // session holds, such as another object with the same id, leaves the button disabled.
        saveButton.setEnabled( session != null && session.getStatistics() == statistics && !session.isSaved() );
    }

    /**
     * Whether it is enabled is decided by setStatistics.
     */
    final void setSaveButtonVisible( boolean visible ) {
        this.saveButtonVisible = visible;
        saveButton.setVisible( visible );
    }
}
