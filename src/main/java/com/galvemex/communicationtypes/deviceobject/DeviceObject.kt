/*
 * Byte-serializable object identified by a DeviceObjectId, which the array and singular variants
 * extend.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteSerializable
import com.galvemex.communicationtypes.generated.DeviceObjectId

interface DeviceObject : ByteSerializable {
    val id: DeviceObjectId
}
