/*
 * Callback base that receives the boxed enabled flag plus CanExecuteState values for setting it
 * and for syncing it.
 */
package com.galvemex.mobileapps.application;

/**
 * Observer of AdaptiveBandwidthService; null where the state is not known.
 */
public abstract class AdaptiveBandwidthServiceObserver {
    public abstract void onStateChanged(Boolean isAdaptiveBandwidthEnabled, CanExecuteState setAdaptiveBandwidthSpeechCanExecute, CanExecuteState syncAdaptiveBandwidthSpeechCanExecute);
}
