package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * Callback that receives the single outcome of applyFittingAsync.
 */
public abstract class ApplyFittingResultReceiver {
    /**
     * The Apply Fitting result.
     *
     * @param error The error that indicates if the fitting was applied successfully or not.
     */
    public abstract void receive(ApplyFittingError error);
}
