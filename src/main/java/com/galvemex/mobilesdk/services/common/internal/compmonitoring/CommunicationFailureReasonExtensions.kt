/*
 * Maps a core communication failure reason to a monitoring error: NotConnected stays NotConnected,
 * any other reason becomes Internal, and both carry the reason's name as the message.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.nativemonitoring.common.MonitoringError

@MobileCoreInternalApi
public fun CommunicationFailureReason.toMonitoringError(): MonitoringError =
    when (this) {
        CommunicationFailureReason.NotConnected -> MonitoringError.NotConnected(message = name)
        else -> MonitoringError.Internal(message = name)
    }
