package com.galvemex.remotecontrol;

/**
 * The log level.
 */
public enum LogLevel {
    /** Level error. */
    ERROR,
    /** Level warning - only issues, no errors. */
    WARNING,
    /** Level info - more details what could be an issue, but nothing is. */
    INFO,
    /** Level debugging - details what is going on, like state changes. */
    DEBUGGING,
    /** Level verbose - every detail. */
    VERBOSE;


}
