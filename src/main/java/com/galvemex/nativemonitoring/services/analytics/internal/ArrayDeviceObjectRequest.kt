/*
 * Describes a window into an array device object: an object id, a start index of 0 or more and a
 * count of at least 1. The init block checks both, so an invalid request fails at construction
 * with MonitoringError.InvalidArgument carrying an OutOfRange reason.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.InvalidArgumentReason
import com.galvemex.nativemonitoring.common.MonitoringError

internal data class ArrayDeviceObjectRequest(
    val objectId: DeviceObjectId,
    val startIndex: Int,
    val count: Int,
) {
    init {
        if(startIndex < 0) throw MonitoringError.InvalidArgument(
            InvalidArgumentReason.OutOfRange("ArrayDeviceObjectRequest startIndex should be a positive value, but got $startIndex")
        )

        // Zero is rejected as well, so every request covers at least one element; startIndex 0
        // with count 0 throws here.
        if(count <= 0) throw MonitoringError.InvalidArgument(
            InvalidArgumentReason.OutOfRange("ArrayDeviceObjectRequest count should be a positive value, but got $count")
        )
    }
}
