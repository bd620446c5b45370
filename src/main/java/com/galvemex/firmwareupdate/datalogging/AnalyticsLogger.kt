/*
 * Declares a single sink that accepts an already-built analytics payload string.
 */
package com.galvemex.firmwareupdate.datalogging

interface AnalyticsLogger {
    fun logPayload(payload: String)
}
