/*
 * Callback carrying the boxed auto-on flag plus CanExecuteState values for setting it and for
 * syncing it.
 */
package com.galvemex.mobileapps.application;

/**
 * Observer of AutoOnService; null where the state is not known.
 */
public abstract class AutoOnServiceObserver {
    public abstract void onStateChanged(Boolean isAutoOn, CanExecuteState setAutoOnOutCanExecute, CanExecuteState syncAutoOnOutCanExecute);
}
