/*
 * Every log entry arrives through one method, with its severity and a string key.
 */
package com.galvemex.remotecontrol;

/**
 * Log sink of the remote control component, implemented by the platform.
 */
public interface AppLogger {
    void logMessage(MessageSeverity severity, String key, String message);
}
