/*
 * Reports the start and stop of a fitting-session participant to the reporting facility,
 * identified as the channel id and the rid joined by a dot. Both ids must be set through their
 * setters before start or stop; otherwise the call only logs an error. reset clears both ids.
 */
package com.galvemex.remotesupport.manager.liveswitch.report

import com.galvemex.remotesupport.common.utils.LoggingFacility

class FittingSessionReporter(val facility: FittingSessionReportingFacility,
                             var log: LoggingFacility) {

    companion object {
        private const val TAG = "FittingSessionReportingFacility"
    }

    private var channelId: String? = null
    private var rid: String? = null

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setRid(rid: String) {
        this.rid = rid
    }

    fun start() {
        if (channelId != null && rid != null) {
            // For example, channelId "c1" and rid "r2" give the participant id "c1.r2".
            val participantId = "$channelId.$rid"
            facility.logParticipantEventStarted(participantId)
        } else {
            log.e(TAG, "start() channelId: ${log.getPlaceholder(channelId)}, rid: ${log.getPlaceholder(rid)}")
        }
    }

    fun stop() {
        if (channelId != null && rid != null) {
            val participantId = "$channelId.$rid"
            facility.logParticipantEventStopped(participantId)
        } else {
            log.e(TAG, "stop() channelId: ${log.getPlaceholder(channelId)}, rid: ${log.getPlaceholder(rid)}")
        }
    }

    fun reset() {
        channelId = null
        rid = null
    }
}
