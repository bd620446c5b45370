/*
 * Callback told whether a hearing status query can currently run.
 */
package com.galvemex.mobileapps.application;

public abstract class OtcWearingTimeServiceObserver {
    public abstract void onStateChanged(CanExecuteState canGetHearingStatus);
}
