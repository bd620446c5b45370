package com.galvemex.platformabstraction.logging

import android.util.Log

/**
 * Extension fun for Log Level Enum.
 * Converts a specific Log Level to Log Constants.
 *
 * @return Int value of the Android Log constant matching the Log Level.
 */
fun LogLevel.toLog(): Int {
    // The result is meant to be used as a priority for android.util.Log, so each level must map to
    // one of its constants; unmapped levels throw.
    return when (this) {
        LogLevel.ERROR -> Log.ERROR
        LogLevel.WARNING -> Log.WARN
        LogLevel.INFO -> Log.INFO
        // Android does not define a log level for debugging, therefore debug is used.
        LogLevel.DEBUGGING -> Log.DEBUG
        LogLevel.VERBOSE -> Log.VERBOSE
        else -> throw IllegalArgumentException("Value not supported")
    }
}
