/*
 * Binds a TestBlob251Bytes payload to the TEST_MAX_READ_WRITE device object id, and delegates
 * serialization to the SingularDeviceObject default for the given byte order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TestMaxReadWriteDeviceObject(override val content: TestBlob251Bytes) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_MAX_READ_WRITE

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The qualified super call picks the SingularDeviceObject default implementation
        // explicitly.
        return super<SingularDeviceObject>.serialize(byteOrder)
    }
}
