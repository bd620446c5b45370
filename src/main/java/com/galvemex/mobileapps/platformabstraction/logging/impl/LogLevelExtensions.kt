/*
 * Maps the platform-neutral LogLevel to the matching android.util.Log priority constant.
 */
package com.galvemex.mobileapps.platformabstraction.logging.impl

import android.util.Log

import com.galvemex.mobileapps.platformabstraction.LogLevel

/**
 * Any LogLevel value not listed here throws IllegalArgumentException.
 */
internal fun LogLevel.toLog(): Int = when (this) {
    LogLevel.ERROR -> Log.ERROR
    LogLevel.WARNING -> Log.WARN
    LogLevel.INFO -> Log.INFO
    LogLevel.DEBUGGING -> Log.DEBUG
    LogLevel.VERBOSE -> Log.VERBOSE
    else -> throw IllegalArgumentException("Value not supported")
}
