/*
 * Pairs a LiveActivityTime payload with one fixed device object id, so it can be serialized and
 * handled as a single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object wrapping data of type [LiveActivityTime].
 */
@Serializable
public data class LiveActivityTimeDeviceObject(
    override val content: LiveActivityTime
) : SingularDeviceObject {
    /**
     * Declared in the body rather than the constructor, so every instance carries this same id,
     * and data-class equality compares only content.
     */
    override val id: DeviceObjectId =
        DeviceObjectId.LIVE_ACTIVITY_TIME
}
