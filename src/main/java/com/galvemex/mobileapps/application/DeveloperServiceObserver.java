/*
 * Callback that receives the relaxed info-matching state plus the can-execute states for changing
 * it and for disabling wireless protocols.
 */
package com.galvemex.mobileapps.application;

/**
 * Observer of DeveloperService.
 */
public abstract class DeveloperServiceObserver {
    public abstract void onStateChanged(boolean isInfoMatchingRelaxed, SetEnabledCanExecute relaxExactInfoMatchingCanExecute, CanExecuteState disableAllWirelessProtocolsCanExecute);
}
