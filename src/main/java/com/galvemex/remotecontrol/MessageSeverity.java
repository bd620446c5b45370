/*
 * Names five message severities, declared from VERBOSE up to ERROR.
 */
package com.galvemex.remotecontrol;

public enum MessageSeverity {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR;


}
