/*
 * Array-valued device object that also carries an element selector.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType

interface ArrayDeviceObject<T : StructureType> : DeviceObject {
    val content: Array<T>
    val selector: ElementSelector

    /**
     * Concatenates each element's bytes in content order, so an empty array yields an empty
     * result.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val all = mutableListOf<Byte>()
        content.forEach {
            all.addAll(it.serialize(byteOrder).toList())
        }
        return all.toTypedArray()
    }
}
