package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * A device object wrapping the ActiveSituation type.
 */
@Serializable
@Suppress("RemoveRedundantQualifierName")
data class ActiveSituationDeviceObject(
    override val content: ActiveSituation
) : SingularDeviceObject {
    // Kept out of the constructor so that equals, hashCode, toString and copy only use the content
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = DeviceObjectId.ACTIVE_SITUATION

    /**
     * Delegates unchanged to the SingularDeviceObject default, so the bytes depend only on that
     * interface's handling of id and content.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }
}
