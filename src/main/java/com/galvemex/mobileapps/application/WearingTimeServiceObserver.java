package com.galvemex.mobileapps.application;

/**
 * Defines an interface for receiving notifications about the data logging state changes.
 */
public abstract class WearingTimeServiceObserver {
    /**
     * Called to provide the current GUIDE data logging states.
     *
     * @param previousWearingTime Specifies the previous data logging. The value
     * is <c>null</c> if there has not been a previous state yet.
     * @param currentWearingTime Specifies the current data logging.
     */
    public abstract void onStateChanged(WearingTime previousWearingTime, WearingTime currentWearingTime);
}
