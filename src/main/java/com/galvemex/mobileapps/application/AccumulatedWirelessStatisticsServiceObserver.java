package com.galvemex.mobileapps.application;

import java.util.Date;

/**
 *  Observes changes to the accumulated wireless statistics.
 */
public abstract class AccumulatedWirelessStatisticsServiceObserver {
    /**
     *  Called when the service's state has been updated.
     */
    public abstract void onStateChanged(AccumulatedWirelessStatistics previous, AccumulatedWirelessStatistics current, Date timestamp, CanExecuteActionSideCollection canExecute);
}
