package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * Receives the whole remote-support state at once on every change.
 */
public abstract class RemoteSupportServiceObserver {
    /**
     * Receives updates about any aspect of the RemoteSupport service.
     *
     * @param canExecute The Remote Fitting Availability result.
     * @param fittingSessions List of fitting sessions.
     */
    public abstract void onStateChanged(RemoteFittingAvailabilityResult canExecute, FittingSessionResult fittingSessions);
}
