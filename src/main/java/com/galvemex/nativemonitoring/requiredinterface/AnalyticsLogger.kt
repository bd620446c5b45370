/*
 * Sink that receives one analytics payload as a string.
 */
package com.galvemex.nativemonitoring.requiredinterface

interface AnalyticsLogger {
    fun logPayload(payload: String)
}
