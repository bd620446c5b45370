package com.galvemex.mobileapps.patientinsights;

/**
 * Callback type; implementations receive both flags on each state change.
 */
public abstract class FxMonitorServiceObserver {
    /**
     * Report change of Fitting Monitor service state.
     */
    public abstract void onStateChanged(boolean enabled, boolean available);
}
