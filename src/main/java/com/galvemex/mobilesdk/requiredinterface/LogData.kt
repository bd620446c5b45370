package com.galvemex.mobilesdk.requiredinterface

/**
 * One entry of a structured log record handed to [Logger.logData]: the key names the value, so
 * sensitive values can be filtered by key.
 */
data class LogData(
    val key: String,
    val value: String,
)
