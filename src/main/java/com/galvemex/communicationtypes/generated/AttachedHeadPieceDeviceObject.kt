package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// The content of this file has been automatically generated based on the device protocol definition.
// Do not alter this file manually.

@Serializable
public data class AttachedHeadPieceDeviceObject(
    override val content: AttachedHeadPieceBox
) : SingularDeviceObject {
    /**
     * Fixed per type and kept out of the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.ATTACHED_HEAD_PIECE
}
