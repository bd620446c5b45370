package com.galvemex.remotecontrol;

/**
 * Registered with the remote control service to receive its analytic logging.
 */
public interface AnalyticLoggingObserver {
}
