/*
 * Device object holding a single structure value; serialization delegates straight to that value
 * with the given byte order.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType

interface SingularDeviceObject : DeviceObject {
    val content: StructureType

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return content.serialize(byteOrder)
    }
}
