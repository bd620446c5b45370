/*
 * Declares one callback reporting nullable auto-on and adaptive-bandwidth values, each with
 * CanExecuteState values for its set and sync operations.
 */
package com.galvemex.mobileapps.application;

public abstract class DeviceConfigServiceObserver {

    public abstract void onStateChanged(Boolean autoOn, CanExecuteState setAutoOnState, CanExecuteState syncAutoOnState, Boolean adaptiveBandwidth, CanExecuteState setAdaptiveBandwidthState, CanExecuteState syncAdaptiveBandwidthState);
}
