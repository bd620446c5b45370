/*
 * Wraps an ArrayDeviceObject together with the sequence number its readout started from.
 * Serialization, id, selector and content are all forwarded unchanged to the wrapped object, so
 * the wrapper can be used where the plain object is expected.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * As a data class, equality and hashCode also compare startSequenceNumber, not only the wrapped
 * object.
 */
internal data class AnalyticsArrayDeviceObject<T : StructureType>(
    val startSequenceNumber: Int,
    val arrayDeviceObject: ArrayDeviceObject<T>
) : ArrayDeviceObject<T> {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return arrayDeviceObject.serialize(byteOrder)
    }

    override val id: DeviceObjectId
        get() = arrayDeviceObject.id
    override val selector: ElementSelector
        get() = arrayDeviceObject.selector
    override val content
        get() = arrayDeviceObject.content
}
