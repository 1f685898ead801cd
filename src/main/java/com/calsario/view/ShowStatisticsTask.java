/*
 * Loads a given statistics object into the shared statistics dialog and opens it; the object must
 * be non-null, because the dialog reads its id.
 */
package com.calsario.view;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

final class ShowStatisticsTask implements Runnable {

    final JobPackageStatistics statistics;

    ShowStatisticsTask( JobPackageStatistics statistics ) {
        this.statistics = statistics;
    }

    @Override
    public void run() {
        StatisticsDialog.instance.setStatistics( statistics );
        StatisticsDialog.instance.setVisible( true );
    }
}
