package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.extensions.toArrayDeviceObjectRequest

private const val INITIAL_SEQUENCE_NUMBER = -1

/**
 * Splits the rolling log into read ranges of at most readSize elements, starting at
 * startSequenceNumber, and turns each range into one array request for arrayObjectId.
 */
internal fun RollingLogState.translateIntoArrayDeviceObjectRequests(
    arrayObjectId: DeviceObjectId,
    startSequenceNumber: Int?,
    readSize: Int,
): List<ArrayDeviceObjectRequest> {
    return rangesWithReadSequenceNumbers(
        start = startSequenceNumber,
        by = readSize,
    ).map {
        it.toArrayDeviceObjectRequest(arrayObjectId)
    }
}
