/*
 * Declares the single call that records an analytics event by id with string parameters.
 */
package com.galvemex.mobilecore;

import java.util.HashMap;

public interface AnalyticsLogger {

    void logEvent(String eventId, HashMap<String, String> params);
}
