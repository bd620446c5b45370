/*
 * Three analytics events: a fitting translation request, its response, and a migration.
 */
package com.galvemex.remotecontrol;

/**
 * Events the remote control reports to analytics.
 */
public enum AnalyticsLoggingEvents {
    RC_FITTING_TRANSLATION_REQUEST,
    RC_FITTING_TRANSLATION_RESPONSE,
    RC_MIGRATION_EVENT,
    ;
}
