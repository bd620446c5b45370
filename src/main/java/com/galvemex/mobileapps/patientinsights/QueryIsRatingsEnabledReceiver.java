package com.galvemex.mobileapps.patientinsights;

/**
 * Report back if patient insights are enabled.
 *
 **/
public abstract class QueryIsRatingsEnabledReceiver {

    /**
     * Called with the result of the query; true means patient insights are enabled.
     */
    public abstract void receive(boolean isEnabled);
}
