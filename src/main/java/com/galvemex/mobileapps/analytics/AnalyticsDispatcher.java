package com.galvemex.mobileapps.analytics;

/*
 * This interface is internal for the analytics library and should not be exposed to
 * the outside.
 */

public abstract class AnalyticsDispatcher {
    /**
     * Logging is asynchronous, so the caller must not assume the event has been sent when this
     * returns.
     */
    public abstract void logEventAsync(Event event, EventParametersBuilder parameterBuilder);

    /**
     * Each event should get its parameters from a builder created here.
     */
    public abstract EventParametersBuilder makeEventBuilder();

    public abstract void setUserIDAsync(String userID);

    public abstract void setUserPropertyAsync(String propertyName, String propertyValue);
}
