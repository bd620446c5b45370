package com.galvemex.platformabstraction.logging;

/**
 * Application specific log levels.
 */
public enum LogLevel {
    /**
     * Declared from most to least severe; each constant maps one-to-one onto an Android log call.
     */
    ERROR,
    WARNING,
    INFO,
    DEBUGGING,
    VERBOSE
}
