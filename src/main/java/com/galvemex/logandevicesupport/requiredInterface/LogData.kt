package com.galvemex.logandevicesupport.requiredInterface

/**
 * One entry of a structured log record.
 */
data class LogData(
    val key: String,
    val value: String,
)
