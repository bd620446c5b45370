package com.galvemex.health.device.samaccess

import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * Represents a read request for the device.
 */
sealed interface SamReadRequest {
    /**
     * Shared by both request kinds, so callers can key results by id without checking the subtype.
     */
    val deviceObjectId: DeviceObjectId

    /**
     * Request a singular device value from the device.
     *
     * @property deviceObjectId Object id to read
     */
    data class Singular(
        override val deviceObjectId: DeviceObjectId,
    ) : SamReadRequest

    /**
     * Request an array device value from the device.
     *
     * @property deviceObjectId Object id to read
     * @property startingAt Starting index to request
     * @property numberOfElements Number of elements to read
     */
    data class Array(
        override val deviceObjectId: DeviceObjectId,
        val startingAt: UShort = 0u,
        val numberOfElements: UShort,
    ) : SamReadRequest
}
