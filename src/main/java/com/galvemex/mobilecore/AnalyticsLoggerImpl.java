package com.galvemex.mobilecore;

import android.os.Bundle;

import java.util.HashMap;

/**
 Forwards analytics events to the registered logger.
 */
public class AnalyticsLoggerImpl implements AnalyticsLogger {

    /// Receives the analytics events
    public interface Logger {
        /**
         Log the event with a Bundle of additional parameters.
         @event: A String representing the name (id) of the event.
         @params: Extra parameters/values to be associated with the event.
         */
        void logEvent(String event, Bundle params);
    }

    private Logger logger;

    /**
     * Synchronized so concurrent callers do not interleave Bundle building or the hand-off to the
     * logger.
     */
    @Override
    public synchronized void logEvent(String eventId, HashMap<String, String> params) {

        Bundle parameterBundle = new Bundle();

        // Add params to bundle parameterBundle
        for(HashMap.Entry<String,String> param : params.entrySet()) {
            String key = param.getKey();
            // A key ending in "_i" carries an integer: "count_i" -> "7" becomes int "count" = 7 in
            // the Bundle.
            if(key.endsWith("_i")) {
                // This is a param key/value of an Integer, strip "_i"
                String newKey = key.substring(0, key.length() - 2);
                // A value that is not a decimal integer throws NumberFormatException and the event
                // is dropped.
                int intValue = Integer.parseInt(param.getValue());
                parameterBundle.putInt(newKey, intValue);
            } else {
                String value = param.getValue();
                parameterBundle.putString(key, value);
            }
        }

        // Without a registered logger the Bundle is built and then discarded.
        if(null != logger) {
            logger.logEvent(eventId, parameterBundle);
        }
    }

    public void setLogger(Logger logger)
    {
        this.logger = logger;
    }
}
