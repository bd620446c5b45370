/*
 * Turns the remote support library's fitting-session reporting callbacks into info entries on the
 * SDK logger, all under the one tag given at construction.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReportingFacility

internal class FittingSessionReportingFacilityAdapter(val tag: String, val logger: Logger) : FittingSessionReportingFacility {
    /**
     * Only the session id is written, and nothing is forwarded elsewhere.
     */
    override fun logParticipantEventStarted(sessionId: String) {
        logger.info(tag, "logParticipantEventStarted() sessionId: $sessionId")
    }

    override fun logParticipantEventStopped(sessionId: String) {
        logger.info(tag, "logParticipantEventStopped() sessionId: $sessionId")
    }
}
