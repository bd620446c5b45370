package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

// A single analytics logger.
interface AnalyticsLoggerAccess {

    /**
     * Log an analytics payload.
     *
     * @param payload
     *  the payload message.
     */
    fun logPayload(payload: String)

    /**
     * Log an analytics Key Value event.
     *
     * @param event
     *  the event the values are related to.
     * @param params
     *  the Key Value data.
     */
    fun logEvent(event: String, params: Map<String, String>)
}
