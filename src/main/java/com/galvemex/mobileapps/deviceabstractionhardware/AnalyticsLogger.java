package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.HashMap;

/** Logger for log events. */
public abstract class AnalyticsLogger {
    /**
     * Logs an event.
     *
     * @param eventId    Id of the event.
     * @param parameters Parameters of the event.
     */
    public abstract void logEvent(String eventId, HashMap<String, String> parameters);
}
