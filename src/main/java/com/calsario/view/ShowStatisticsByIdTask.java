/*
 * Looks up the latest statistics stored for a job id and, if there are any, shows them in the
 * shared statistics dialog with Save Session shown or hidden as requested.
 */
package com.calsario.view;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.desktop.gui.InjectorHolder;

final class ShowStatisticsByIdTask implements Runnable {

    final String jobId;
    final boolean showSaveButton;

    ShowStatisticsByIdTask( String jobId, boolean showSaveButton ) {
        this.jobId = jobId;
        this.showSaveButton = showSaveButton;
    }

    @Override
    public void run() {
        JobPackageStatistics statistics = InjectorHolder.getDbService().getLastStatistics( jobId );
        // With no stored statistics the dialog is left as it was and is not opened; the shared
        // instance must already exist, so StatisticsDialog.init() has to run first.
        if ( statistics == null ) {
            return;
        }
        StatisticsDialog.instance.setSaveButtonVisible( showSaveButton );
        StatisticsDialog.instance.setStatistics( statistics );
        StatisticsDialog.instance.setVisible( true );
    }
}
