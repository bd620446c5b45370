package com.galvemex.mobileapps.application;

/**
 *  Observes changes to the service state.
 */
public abstract class AcousticMuteServiceObserver {
    /**
     *  Is called when the service's state has been updated.
     */
    public abstract void onStateChanged(Boolean previous, Boolean current, Boolean isMuted, CanExecuteActionSideCollection canExecute);
}
