package com.galvemex.remotesupport.manager.liveswitch.report

/**
 * Receives participant events from FittingSessionReporter, which only calls it once both channelId
 * and rid are known.
 */
interface FittingSessionReportingFacility {

    /**
     * Starts the fitting session report.
     *
     * THe sessionId is the channelId + "." + rid.
     *
     * @param sessionId the channelId + "." + rid
     */
    fun logParticipantEventStarted(sessionId: String)

    /**
     * Stops the fitting session report.
     *
     * THe sessionId is the channelId + "." + rid.
     *
     * @param sessionId the channelId + "." + rid
     */
    fun logParticipantEventStopped(sessionId: String)
}
