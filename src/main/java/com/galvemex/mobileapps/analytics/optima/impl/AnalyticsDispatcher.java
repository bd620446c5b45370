/*
 * Forwards analytics calls to an AnalyticsLogger. Each *Async method queues the logger call on the
 * main looper and returns at once; makeEventBuilder instead calls the logger directly on the
 * caller's thread.
 */
package com.galvemex.mobileapps.analytics.optima.impl;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.analytics.Event;
import com.galvemex.mobileapps.analytics.EventParametersBuilder;

public final class AnalyticsDispatcher extends com.galvemex.mobileapps.analytics.AnalyticsDispatcher {
    private final AnalyticsLogger analyticsLogger;

    public AnalyticsDispatcher(AnalyticsLogger analyticsLogger) {
        // A null logger is refused up front, since every queued runnable would otherwise fail
        // later on the main thread.
        if (analyticsLogger == null)
            throw new IllegalArgumentException("analyticsLogger is undefined.");

        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void setUserPropertyAsync(final String name, final String value) {
        ThreadHelper.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsLogger.setUserProperty(name, value);
            }
        });
    }

    @Override
    public void logEventAsync(final Event name, final EventParametersBuilder eventParametersBuilder) {
        ThreadHelper.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The builder is captured by reference, so changes the caller makes to it before
                // this runs are included in the logged event.
                analyticsLogger.logEvent(name, eventParametersBuilder);
            }
        });
    }

    @Override
    public void setUserIDAsync(final String userID) {
        ThreadHelper.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsLogger.setUserID(userID);
            }
        });
    }

    @Override
    public EventParametersBuilder makeEventBuilder() {
        return analyticsLogger.makeEventBuilder();
    }
}
