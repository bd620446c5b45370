/*
 * Two outputs: logEvent takes an event with string-to-string parameters, and logPayload takes one
 * free-form string.
 */
package com.galvemex.remotecontrol;

import java.util.HashMap;

/**
 * Analytics sink of the remote control component, implemented by the platform.
 */
public interface AnalyticsLogger {
    void logEvent(AnalyticsLoggingEvents event, HashMap<String, String> params);
    void logPayload(String payload);
}
