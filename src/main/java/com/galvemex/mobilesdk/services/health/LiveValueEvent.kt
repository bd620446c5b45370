package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

import java.util.UUID

/**
 * Holds the received [AsyncResult] values for the devices.
 *
 * @property id A unique id to associate send and receive actions.
 * @property payload Maps the [DeviceInfo] to the received health values.
 */
public data class LiveValueEvent<T : HealthValue>(
    val id: UUID,
    val payload: Map<DeviceInfo, AsyncResult<T, SMError>>,
) {
    /**
     * Any two events match only when both id and whole payload map are equal, regardless of the
     * type argument.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveValueEvent<*>) return false

        if (id != other.id) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * Hash uses the same two fields as equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }
}
